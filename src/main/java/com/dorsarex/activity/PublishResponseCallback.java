/*
 * Handles a DefaultBaseBean response for FabuActivity. A success callback whose message is exactly
 * "success" shows a toast and posts a MyListEvent through PostListEventRunnable. It then returns
 * to FragmentTabActivity with a tab_type extra and finishes the publish screen. Any other message,
 * and every failure, error or progress callback, shows a toast and leaves the user on the publish
 * screen.
 */
package com.dorsarex.activity;

import android.content.Intent;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.DefaultBaseBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.yinzldemo.FragmentTabActivity;
import com.dorsarex.xutils.common.util.ToastUtils;

class PublishResponseCallback implements ResponseCallback<DefaultBaseBean> {

    final FabuActivity activity;

    PublishResponseCallback(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public void onSuccess(Request<DefaultBaseBean> request, Response<DefaultBaseBean> response) {
        // The dialog closes before the result is checked. This happens on every success callback,
        // including a null response or a message other than "success".
        ProgressDialogUtils.dismiss();
        // A null response ends without any message.
        if (response != null) {
            // The comparison is exact and case-sensitive, so a message such as "Success" takes the
            // other branch.
            if ("success".equals(response.getResult().getMessage())) {
                ToastUtils.show(activity, "\u53d1\u5e03\u6210\u529f");
                LogUtils.debug("yinzl", "\u53d1\u5e03\u6210\u529f");
                // A separate thread posts the event while this thread goes on to open the next
                // screen.
                new Thread(new PostListEventRunnable(this)).start();
                Intent intent = new Intent();
                intent.setClass(activity, FragmentTabActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                // FragmentTabActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tab_type", "\u6211");
                activity.openActivity(intent);
                // Finishing removes the publish screen, so back does not return to it.
                activity.finish();
            } else {
                LogUtils.debug("yinzl", "\u53d1\u5e03\u5931\u8d25");
                ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
            }
        }
    }

    @Override
    public void onFailure(Request<DefaultBaseBean> request) {
        ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onProgress(Request<DefaultBaseBean> request, int errorCode) {
        ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onError(Request<DefaultBaseBean> request, RequestError requestError) {
        ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
        ProgressDialogUtils.dismiss();
    }

}
