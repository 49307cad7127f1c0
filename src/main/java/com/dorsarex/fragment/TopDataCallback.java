/*
 * Applies the result of a hot-feed request to HomeFragmentTop. On success, page 1 replaces items
 * and later pages append, after which the adapter is notified. Load-more is disabled when the
 * result's page equals its total. The failure, progress and error callbacks each step
 * fragment.page back by one (never below zero) and show a toast.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

import java.util.ArrayList;

class TopDataCallback implements ResponseCallback<HomeDataBean> {
    private final HomeFragmentTop fragment;

    TopDataCallback(HomeFragmentTop top) {
        this.fragment = top;
    }

    @Override
    public void onSuccess(Request<HomeDataBean> request, Response<HomeDataBean> response) {
        if (response != null) {
            HomeDataBean data = new HomeDataBean();
            // getResult() is assumed to be non-null here.
            data = response.getResult();
            ArrayList<HomeDataDetailBean> beans = data.getRows();
            // Missing or empty rows leave the list, adapter and load-more state as they were.
            if (beans != null && beans.size() > 0) {
                // Page 1 comes from a refresh, so the previous items are dropped first.
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                // Later pages are added after the existing rows, in request order.
                fragment.items.addAll(beans);

                // Notification follows the shared list change so the view redraws from the new
                // contents.
                fragment.adapter.notifyDataSetChanged();

                // For example, total 3 with page 3 turns load-more off, and page 1 of 3 leaves it
                // on.
                if (data.getTotal() == data.getPage()) {
                    fragment.listView.setPullLoadEnable(false);
                } else {
                    fragment.listView.setPullLoadEnable(true);
                }
            }
        }
    }

    @Override
    public void onFailure(Request<HomeDataBean> request) {
        // Reverses the increment from TopRefreshListener. For example, a failed page 4 returns
        // page to 3, so the next load-more asks for page 4 again.
        if (fragment.page > 0) {
            fragment.page--;
        }
        ToastUtils.show(fragment.getActivity(), "查询失败");
    }

    @Override
    public void onProgress(Request<HomeDataBean> request, int arg1) {
        if (fragment.page > 0) {
            fragment.page--;
        }
        ToastUtils.show(fragment.getActivity(), "查询失败");
    }

    @Override
    public void onError(Request<HomeDataBean> request, RequestError error) {
        if (fragment.page > 0) {
            fragment.page--;
        }
        ToastUtils.show(fragment.getActivity(), "查询失败");
    }
}
