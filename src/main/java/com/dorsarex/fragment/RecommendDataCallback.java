/*
 * Applies the result of a recommend-feed request to HomeFragmentRecommend. On success, page 1
 * replaces items and later pages append, after which the adapter is notified. Load-more is
 * switched off when the result's page equals its total and on otherwise. The failure, progress and
 * error callbacks each step fragment.page back by one (never below zero) and show a toast.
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

class RecommendDataCallback implements ResponseCallback<HomeDataBean> {
    private final HomeFragmentRecommend fragment;

    RecommendDataCallback(HomeFragmentRecommend recommend) {
        this.fragment = recommend;
    }

    @Override
    public void onSuccess(Request<HomeDataBean> request, Response<HomeDataBean> response) {
        if (response != null) {
            HomeDataBean data = new HomeDataBean();
            // getResult() is assumed to be non-null. A null value would throw on getRows().
            data = response.getResult();
            ArrayList<HomeDataDetailBean> beans = data.getRows();
            // Missing or empty rows leave items, adapter and load-more state exactly as they were.
            if (beans != null && beans.size() > 0) {
                // A refresh sets page to 1, so only then is the old list cleared before appending.
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                // Appending keeps earlier pages, so the list grows page by page in request order.
                fragment.items.addAll(beans);

                // Notification follows the shared list change so the view redraws from the new
                // contents.
                fragment.adapter.notifyDataSetChanged();

                // For example, total 4 with page 4 disables load-more, and page 2 of 4 keeps it
                // enabled.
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
        // Undoes the increment made before the request. For example, a failed page 2 returns page
        // to 1, so the next load-more retries page 2.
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
