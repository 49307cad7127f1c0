/*
 * Receives the result of a list request and merges it into the fragment's items, page counter and
 * pull-to-refresh state. RefreshListener sets fragment.loading to true for a pull-down refresh
 * (page 1) and to false for a pull-up page load before calling loadList. This class reads that
 * flag to decide whether new items replace or extend the list. On every outcome it ends the
 * refresh animation and calls showEmptyView.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.HrVOBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.List;
import com.dorsarex.xutils.common.util.ToastUtils;

class HrListCallback implements ResponseCallback<List<HrVOBean>> {

	final ListFragment fragment;

	HrListCallback(ListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<List<HrVOBean>> request,
			Response<List<HrVOBean>> response) {
		List<HrVOBean> items = response.getResult();
		if (items != null && items.size() > 0) {
			ToastUtils.show(fragment.getActivity(), "list size is :" + items.get(0).toString());
			LogUtils.error("demo", "获取到的第一个数据为：" + items.get(0).toString());
		}
		
		// Refresh with data replaces the list. A page load with data appends. A page load with
		// nothing undoes the page++ from RefreshListener. A refresh with nothing empties the list.
		if (items != null && items.size() > 0) {
			if (fragment.loading) {
				fragment.items.clear();
			}
			fragment.items.addAll(items);
		} else if (!fragment.loading) {
			fragment.page--;
		} else {
			fragment.items.clear();
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.refreshListView.onRefreshComplete();
		// Fewer than 15 results is taken as the last page. For example, 14 items disables pull-up
		// loading, while 15 keeps it enabled.
		if (items == null || items.size() < 15) {
			fragment.refreshListView.setPullLoadEnabled(false);
		} else {
			fragment.refreshListView.setPullLoadEnabled(true);
		}
		fragment.showEmptyView();
	}

	@Override
	public void onFailure(Request<List<HrVOBean>> request) {
		ToastUtils.show(fragment.getActivity(), "请求失败");
		// Undoes the page increment of a failed page load. Page 1 is never decremented, so the
		// counter stays at 1 or above.
		if (fragment.page != 1) {
			fragment.page--;
		}
		fragment.refreshListView.onRefreshComplete();
		fragment.showEmptyView();
	}

	@Override
	public void onProgress(Request<List<HrVOBean>> request, int errorCode) {
		ToastUtils.show(fragment.getActivity(), "请求失败");
		if (fragment.page != 1) {
			fragment.page--;
		}
		fragment.refreshListView.onRefreshComplete();
		fragment.showEmptyView();
	}

	@Override
	public void onError(Request<List<HrVOBean>> request, RequestError requestError) {
		ToastUtils.show(fragment.getActivity(), "请求失败");
		if (fragment.page != 1) {
			fragment.page--;
		}
		fragment.refreshListView.onRefreshComplete();
		fragment.showEmptyView();
	}
}
