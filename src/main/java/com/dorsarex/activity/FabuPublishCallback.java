/*
 * Handles the server reply to publishing a post after its images are uploaded. Failure, error and
 * progress callbacks all show the retry dialog and close the progress dialog. On success the
 * progress dialog is closed first. A "success" message then shows a toast, posts a MyListEvent off
 * the main thread, and returns to FragmentTabActivity on the "我" tab, closing this screen. Any
 * other message shows the retry dialog.
 */
package com.dorsarex.activity;

import android.content.Intent;

import com.dorsarex.entity.DefaultBaseBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.yinzldemo.FragmentTabActivity;
import com.dorsarex.xutils.common.util.ToastUtils;

class FabuPublishCallback implements ResponseCallback<DefaultBaseBean> {

    final FabuNewActivity activity;

    FabuPublishCallback(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onFailure(Request<DefaultBaseBean> request) {
        activity.showRetryDialog();
        activity.dismissProgress();
    }


    @Override
    public void onError(Request<DefaultBaseBean> request, RequestError error) {
        activity.showRetryDialog();
        activity.dismissProgress();
    }


    @Override
    public void onProgress(Request<DefaultBaseBean> request, int responseCode) {
        activity.showRetryDialog();
        activity.dismissProgress();
    }


    @Override
    public void onSuccess(Request<DefaultBaseBean> request, Response<DefaultBaseBean> resposne) {


        activity.dismissProgress();
        // A null response only closes the progress dialog, with no toast, retry prompt or
        // navigation.
        if (resposne != null) {
            DefaultBaseBean baseBean = resposne.getResult();
            if ("success".equals(baseBean.getMessage())) {
                ToastUtils.show(activity, "发布成功");
                LogUtils.debug("devtag", "发布成功");
                // 发送我的列表事件
                new Thread(new PostMyListEventRunnable(FabuPublishCallback.this)).start();
                Intent intent = new Intent();
                intent.setClass(activity, FragmentTabActivity.class);
                // If FragmentTabActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes
                // the activities above it before the intent is delivered.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tab_type", "我");
                activity.openActivity(intent);
                activity.finish();
            } else {
                LogUtils.debug("devtag", "发布失败");
                activity.showRetryDialog();
            }
        }
    }

}
