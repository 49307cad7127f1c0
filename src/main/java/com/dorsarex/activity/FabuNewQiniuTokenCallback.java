/*
 * Receives the reply to the upload-token request for a publish. A non-null response stores the
 * token on the activity and starts uploading selectedPaths under keyPrefix. Every other outcome,
 * progress callbacks included, shows the retry dialog and closes the progress dialog.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.QiniuTokenBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class FabuNewQiniuTokenCallback implements ResponseCallback<QiniuTokenBean> {

    final FabuNewActivity activity;

    FabuNewQiniuTokenCallback(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onSuccess(Request<QiniuTokenBean> request, Response<QiniuTokenBean> resposne) {
        if (resposne != null) {
            QiniuTokenBean tokenBean = new QiniuTokenBean();
            // The fresh QiniuTokenBean is replaced at once by the response result. The token goes
            // into uploadToken so it is at hand for the uploadNextImage calls.
            tokenBean = resposne.getResult();
            LogUtils.debug("devtag", "返回token");
            activity.uploadToken = tokenBean.getToken();
            activity.uploadNextImage(activity.selectedPaths, activity.keyPrefix, activity.uploadToken);
        } else {
            activity.showRetryDialog();
            activity.dismissProgress();
        }
    }


    @Override
    public void onFailure(Request<QiniuTokenBean> request) {
        activity.showRetryDialog();
        activity.dismissProgress();
    }


    @Override
    public void onError(Request<QiniuTokenBean> request, RequestError error) {
        activity.showRetryDialog();
        activity.dismissProgress();
    }


    @Override
    public void onProgress(Request<QiniuTokenBean> request, int responseCode) {
        // A progress callback is treated the same as a failure: it shows the retry dialog and
        // closes the progress dialog.
        activity.showRetryDialog();
        activity.dismissProgress();
    }

}
