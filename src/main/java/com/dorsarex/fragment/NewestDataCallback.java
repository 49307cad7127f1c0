/*
 * Applies the result of a newest-feed request to HomeFragmentNewest. On success, page 1 replaces
 * the fragment's items and later pages append to them. The adapter is then notified, and load-more
 * stays enabled unless the result's page equals its total. The failure, progress and error
 * callbacks each step fragment.page back by one and show a toast. This pairs with the increment
 * that NewestRefreshListener makes before loading.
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

class NewestDataCallback implements ResponseCallback<HomeDataBean> {
    private final HomeFragmentNewest fragment;

    NewestDataCallback(HomeFragmentNewest newest) {
        this.fragment = newest;
    }

    @Override
    public void onSuccess(Request<HomeDataBean> request, Response<HomeDataBean> response) {
        if (response != null) {
            HomeDataBean data = new HomeDataBean();
            // response.getResult() is assumed to be non-null. A null value would throw on getRows().
            data = response.getResult();
            ArrayList<HomeDataDetailBean> beans = data.getRows();
            // A missing or empty row list changes nothing, so items, adapter and load-more state
            // keep their previous values.
            if (beans != null && beans.size() > 0) {
                // Page 1 comes from a refresh, so the old items are dropped before the new rows
                // are added.
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                // Items accumulate across pages, so after loading pages 1 and 2 the list holds
                // both pages' rows in request order.
                fragment.items.addAll(beans);

                // The adapter must be told after the shared list changes, or the list view keeps
                // drawing stale rows.
                fragment.adapter.notifyDataSetChanged();

                // With total 5, page 5 turns load-more off, while page 3 leaves it on.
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
        // The guard keeps page from going below zero. For example, a failed load of page 3 sets it
        // back to 2, so the next load-more asks for page 3 again.
        if (fragment.page > 0) {
            fragment.page--;
        }
        // The toast needs the fragment's activity, so it depends on the fragment still being
        // attached.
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
