/*
 * Handles the reply for one page of the fans list in PersonalActivity. On success it writes the
 * record count into two labels and merges the rows into activity.fansList: page 1 first resets the
 * list to two header placeholders, and later pages append. followPage is stepped back by one on
 * failure, progress, error or an empty later page, so the next pull-up asks for the same page
 * again. Every callback except a success with a null response ends the refresh indicator.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class FansListCallback implements ResponseCallback<FansListBean> {

	final PersonalActivity activity;

	FansListCallback(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onFailure(Request<FansListBean> paramRequest) {
		// Only pages above 1 are stepped back, so followPage never drops below 1.
		if (activity.followPage > 1) {
			activity.followPage = -1 + activity.followPage;
		}
		activity.contentList.onRefreshComplete();
	}

	@Override
	public void onProgress(Request<FansListBean> paramRequest, int paramInt) {
		if (activity.followPage > 1) {
			activity.followPage = -1 + activity.followPage;
		}
		activity.contentList.onRefreshComplete();
	}

	@Override
	public void onError(Request<FansListBean> paramRequest,
			RequestError paramRequestError) {
		if (activity.followPage > 1) {
			activity.followPage = -1 + activity.followPage;
		}
		activity.contentList.onRefreshComplete();
	}

	@Override
	public void onSuccess(Request<FansListBean> paramRequest,
			Response<FansListBean> paramResponse) {
		if (paramResponse != null) {
			// The new bean is replaced at once by the response result, and a null result throws at
			// getRecords().
			FansListBean flb = new FansListBean();
			flb = paramResponse.getResult();
			activity.tvAttentionLabel.setText(String.valueOf(flb.getRecords()));
			activity.tvAttentionTab.setText(String.valueOf(flb.getRecords()));
			ArrayList<FansBean> arrayList = flb.getRows();
			if (arrayList != null && arrayList.size() > 0) {
				if (activity.followPage == 1) {
					// Page 1 replaces the whole list, and one placeholder instance is added twice,
					// for positions 0 and 1.
					activity.fansList.clear();
					// two placeholder rows for the list's header views
					FansBean defaultAdHeaderBean = new FansBean();
					activity.fansList.add(defaultAdHeaderBean);
					activity.fansList.add(defaultAdHeaderBean);
				}
				activity.fansList.addAll(arrayList);
				activity.contentList.onRefreshComplete();
				activity.fansAdapter.notifyDataSetChanged();
				// More pages remain unless total equals page. For example, total 3 with page 3
				// turns pull-up off, while total 3 with page 2 turns it on.
				if (flb.getTotal() == flb.getPage()) {
					activity.hasMoreFollows = false;
					activity.contentList.setPullLoadEnabled(false);
				} else {
					activity.hasMoreFollows = true;
					activity.contentList.setPullLoadEnabled(true);
				}
			} else {
				// An empty later page undoes the pull-up increment (e.g. followPage 4 back to 3)
				// and keeps the rows already shown.
				if (activity.followPage > 1) {
					activity.followPage = -1 + activity.followPage;
				} else {
					// nickText "1" records that the first page came back empty.
					activity.nickText = "1";
					FansBean defaultAdHeaderBean = new FansBean();
					// An empty first page resets the list to just the two header placeholders.
					activity.fansList.clear();
					activity.fansList.add(defaultAdHeaderBean);
					activity.fansList.add(defaultAdHeaderBean);
				}
				activity.contentList.onRefreshComplete();
				activity.fansAdapter.notifyDataSetChanged();
			}
			activity.contentList.onRefreshComplete();
		}
	}

}
