/*
 * Receives the result of MessagePlActivity's home-data query and opens DetailPageActivity for the
 * first returned row, passing that row as the "homeBean" extra. The failure, progress and error
 * callbacks all show the same query-failed toast.
 */
package com.dorsarex.activity;

import android.content.Intent;

import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

class HomeQueryCallback implements ResponseCallback<HomeDataBean> {
    final MessagePlActivity activity;

    HomeQueryCallback(MessagePlActivity messagePlActivity) {
        this.activity = messagePlActivity;
    }

    @Override // ResponseCallback
    public void onSuccess(Request<HomeDataBean> request, Response<HomeDataBean> response) {
        if (response != null) {
            HomeDataBean data = response.getResult();
            // Only the first row is used; a null or empty row list opens nothing and shows no
            // message.
            ArrayList<HomeDataDetailBean> rows = data.getRows();
            if (rows != null && rows.size() > 0) {
                Intent intent = new Intent();
                intent.setClass(activity, DetailPageActivity.class);
                intent.putExtra("homeBean", rows.get(0));
                activity.startActivity(intent);
            }
        }
    }

    @Override // ResponseCallback
    public void onFailure(Request<HomeDataBean> request) {
        ToastUtils.show(activity, "查询失败");
    }

    @Override // ResponseCallback
    public void onProgress(Request<HomeDataBean> request, int i) {
        // Progress updates are reported with the failure toast as well.
        ToastUtils.show(activity, "查询失败");
    }

    @Override // ResponseCallback
    public void onError(Request<HomeDataBean> request, RequestError requestError) {
        ToastUtils.show(activity, "查询失败");
    }
}
