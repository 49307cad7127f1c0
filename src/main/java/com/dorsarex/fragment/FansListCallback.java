/*
 * Applies one page of the fans list to the fragment. On page 1 it empties fansList and fills the
 * header and tabs slots before appending the page's rows. It then shows the record count in two
 * labels, caches page 1 through saveFans and enables or disables pull-up loading. Pull-up raises
 * fansPageNumber before the request, so the empty and failure paths lower it again.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

/**
 * 尝试请求粉丝用户列表
 * 
 */
class FansListCallback implements ResponseCallback<FansListBean> {

	final MyFragment fragment;

	FansListCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<FansListBean> request,
			Response<FansListBean> response) {
		if (response != null) {
			if (fragment.fansPageNumber == 1) {
				fragment.fansList.clear();
				FansBean headerBean = new FansBean(); // 添加头部的空视图
				// One blank bean is added twice so that it occupies both positions 0 and 1 ahead
				// of the real fans.
				fragment.fansList.add(headerBean);
				fragment.fansList.add(headerBean);
			}
			FansListBean fansListBean = response.getResult();
			fragment.fansNumView.setText(fansListBean.getRecords() + "");
			fragment.fansNumLabel.setText(fansListBean.getRecords() + "");
			/* 保存已经拉取过的列表 */
			ArrayList<FansBean> list = fansListBean.getRows();
			// Only non-empty pages are appended. Only page 1 is saved, as the cached list.
			if (list != null && list.size() > 0) {
				fragment.fansList.addAll(list);
				if(fragment.fansPageNumber == 1){
					fragment.saveFans(list);
				}
				fragment.pullToRefreshList.onRefreshComplete();
				fragment.fansAdapter.notifyDataSetChanged();
				// Pull-up stops when total equals page. For example, total 2 and page 2 ends
				// loading, while page 1 keeps it enabled.
				if (fansListBean.getTotal() == fansListBean.getPage()) {
					fragment.hasMoreFans = false;
					fragment.pullToRefreshList.setPullLoadEnabled(false);
				} else {
					fragment.hasMoreFans = true;
					fragment.pullToRefreshList.setPullLoadEnabled(true);
				}
			} else {
				// An empty later page undoes the earlier increment; an empty page 1 clears all cached
				// FansBean rows.
				if (fragment.fansPageNumber > 1) {
					fragment.fansPageNumber = fragment.fansPageNumber - 1;
				} else {
					fragment.database.deleteAll(FansBean.class);
				}
				fragment.pullToRefreshList.onRefreshComplete();
				fragment.fansAdapter.notifyDataSetChanged();
			}
			// Completing the refresh again here covers both branches above.
			fragment.pullToRefreshList.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(Request<FansListBean> request) {
		// A failure, an HTTP error status or an error steps fansPageNumber back by one, never below 1.
		if (fragment.fansPageNumber > 1) {
			fragment.fansPageNumber = fragment.fansPageNumber - 1;
		}
		fragment.pullToRefreshList.onRefreshComplete();

	}

	@Override
	public void onProgress(Request<FansListBean> request, int errCode) {
		if (fragment.fansPageNumber > 1) {
			fragment.fansPageNumber = fragment.fansPageNumber - 1;
		}
		fragment.pullToRefreshList.onRefreshComplete();
	}

	@Override
	public void onError(Request<FansListBean> request, RequestError error) {
		if (fragment.fansPageNumber > 1) {
			fragment.fansPageNumber = fragment.fansPageNumber - 1;
		}
		fragment.pullToRefreshList.onRefreshComplete();
	}
}
