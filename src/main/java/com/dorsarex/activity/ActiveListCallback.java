/*
 * Loads pages of the activity list into the activity's shared fields: pageNo, newsList, listView,
 * adapter and emptyView. On success, page 1 replaces the held rows and later pages append to them.
 * The adapter is refreshed, pull-to-load-more is switched off once the last page is reached, and
 * the list or the empty view is shown. A null response, or any error callback, steps pageNo back
 * so the same page is asked for again.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.entity.ActiveDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

class ActiveListCallback implements ResponseCallback<ActiveDataBean> {
    final ActiveActivity activity;

    ActiveListCallback(final ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Request<ActiveDataBean> request, Response<ActiveDataBean> response) {
        if (response != null) {
            // Page 1 is a fresh load or a pull-to-refresh, so the old rows are cleared first; any
            // higher page keeps them and appends.
            if (activity.pageNo == 1) {
                activity.newsList.clear();
            }
            ActiveDataBean bean = new ActiveDataBean();
            bean = response.getResult();

            ArrayList<HomeDataDetailBean> newsList2 = bean.getRows();
            // A missing or empty page ends the refresh spinner and lets updateEmptyState decide
            // what to show from the rows already held.
            if (newsList2 != null && newsList2.size() > 0) {
                activity.newsList.addAll(newsList2);
                activity.listView.onRefreshComplete();
                activity.adapter.notifyDataSetChanged();
                LogUtils.debug("yinzl", "total:" + bean.getTotal() + ";" + bean.getPage());
                // Pull-to-load-more stays on until total equals page. For example, total 3 with
                // page 2 keeps it on, and total 3 with page 3 turns it off.
                if (bean.getTotal() == bean.getPage()) {
                    activity.listView.setPullLoadEnabled(false);
                } else {
                    activity.listView.setPullLoadEnabled(true);
                }
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.listView.onRefreshComplete();
                activity.updateEmptyState(activity.newsList);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // A null response steps pageNo back by one, but never below 1, so the next load
            // repeats the same page. The refresh spinner is not stopped on this path.
            if (activity.pageNo > 1) {
                activity.pageNo--;
            }
        }
    }

    @Override
    public void onFailure(Request<ActiveDataBean> request) {
        // Every failure path resets the empty state, rolls back pageNo, shows "搜索失败" and calls onRefreshComplete()
        // on the list.
        activity.updateEmptyState(activity.newsList);
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
        ToastUtils.show(activity, "搜索失败");
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onProgress(Request<ActiveDataBean> request, int i) {
        // Progress reports get the same empty-state update, page rollback, toast and refresh
        // completion as onFailure.
        activity.updateEmptyState(activity.newsList);
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
        ToastUtils.show(activity, "搜索失败");
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onError(Request<ActiveDataBean> request, RequestError requestError) {
        // Errors carrying a RequestError are handled exactly like onFailure; the error details are
        // not read.
        activity.updateEmptyState(activity.newsList);
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
        ToastUtils.show(activity, "搜索失败");
        activity.listView.onRefreshComplete();
    }
}
