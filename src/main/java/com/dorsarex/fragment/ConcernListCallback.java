/*
 * Applies one page of the followed-users list to the fragment. On page 1 it empties concernList
 * and inserts two blank ConcernBeans that fill the header and tabs positions of
 * ConcernListAdapter. It then appends the page's rows, shows the record count in two labels,
 * caches page 1 and sets whether pull-up may load more. Pull-up increments attentionPageNumber
 * before requesting, so empty pages, failures and errors step it back to keep it on the last page
 * that loaded.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

/**
 * 尝试请求关注用户列表
 *
 */
class ConcernListCallback implements ResponseCallback<ConcernListBean> {

	final MyFragment fragment;

	ConcernListCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<ConcernListBean> request,
			Response<ConcernListBean> response) {
		if (response != null) {
			// The list is reset only for page 1, so later pages append after the rows already
			// shown.
			if (fragment.attentionPageNumber == 1) {
				fragment.concernList.clear();
				ConcernBean headerBean = new ConcernBean(); // 添加头部的空视图
				ConcernBean footerBean = new ConcernBean(); // 添加Tabs的空视图
				fragment.concernList.add(headerBean);
				fragment.concernList.add(footerBean);
			}
			ConcernListBean concernListBean = response.getResult();
			fragment.attentionNumView.setText(concernListBean.getRecords() + "");
			fragment.attentionNumLabel.setText(concernListBean.getRecords()
					+ "");
			/* 保存已经拉取过的列表 */
			ArrayList<ConcernBean> list = concernListBean.getRows();
			if (list != null && list.size() > 0) {
				fragment.concernList.addAll(list);
				// Only page 1 is saved, as the cached list.
				if(fragment.attentionPageNumber == 1){
					fragment.saveConcerns(list);
				}
				fragment.pullToRefreshList.onRefreshComplete();
				fragment.concernAdapter.notifyDataSetChanged();
				// When total equals page there is nothing more to load. With total 4 and page 4
				// pull-up is disabled; with page 3 it stays enabled.
				if (concernListBean.getTotal() == concernListBean.getPage()) {
					fragment.hasMoreConcerns = false;
					fragment.pullToRefreshList.setPullLoadEnabled(false);
				} else {
					fragment.hasMoreConcerns = true;
					fragment.pullToRefreshList.setPullLoadEnabled(true);
				}
			} else {
				// An empty page 1 clears every cached ConcernBean in the local database.
				if (fragment.attentionPageNumber == 1) fragment.database.deleteAll(ConcernBean.class);
				if (fragment.attentionPageNumber > 1) {
					// An empty later page undoes the pull-up increment; for example, a pull to
					// page 5 that returns nothing goes back to 4.
					fragment.attentionPageNumber = fragment.attentionPageNumber - 1;
				}
				fragment.pullToRefreshList.onRefreshComplete();
				fragment.concernAdapter.notifyDataSetChanged();
			}
			// The refresh is also completed after both branches, so the pull indicator stops
			// however the page turned out.
			fragment.pullToRefreshList.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(Request<ConcernListBean> request) {
		// Each of onFailure, onProgress and onError steps the page back by one, again never below 1.
		if (fragment.attentionPageNumber > 1) {
			fragment.attentionPageNumber = fragment.attentionPageNumber - 1;
		}
		fragment.pullToRefreshList.onRefreshComplete();

	}

	@Override
	public void onProgress(Request<ConcernListBean> request, int errCode) {
		if (fragment.attentionPageNumber > 1) {
			fragment.attentionPageNumber = fragment.attentionPageNumber - 1;
		}
		fragment.pullToRefreshList.onRefreshComplete();
	}

	@Override
	public void onError(Request<ConcernListBean> request, RequestError error) {
		if (fragment.attentionPageNumber > 1) {
			fragment.attentionPageNumber = fragment.attentionPageNumber - 1;
		}
		fragment.pullToRefreshList.onRefreshComplete();
	}
}
