/*
 * Receives an upload token response for FabuActivity. On success it passes the file path, key
 * prefix and token to activity.uploadImage, which continues the publish. Every other outcome shows
 * the same toast and dismisses the shared progress dialog, so the attempt ends there. Those
 * outcomes are a null response, a failure, an error, or even a progress callback.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.QiniuTokenBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

/**
 * After the token arrives, it uploads the image file under a key made from the given prefix.
 */
class FabuQiniuTokenCallback implements ResponseCallback<QiniuTokenBean> {

    /**
     * The local image path is carried unchanged from the token request to uploadImage.
     */
    private final String filePath;

    private final String keyPrefix;

    final FabuActivity activity;

    FabuQiniuTokenCallback(FabuActivity fabuActivity, String filePath, String keyPrefix) {
        activity = fabuActivity;
        this.filePath = filePath;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public void onSuccess(Request<QiniuTokenBean> request, Response<QiniuTokenBean> response) {
        if (response != null) {
            QiniuTokenBean bean = new QiniuTokenBean();
            // The bean built on the line above is replaced at once by the parsed result. That
            // result's token authorizes the upload in uploadImage.
            bean = response.getResult();
            LogUtils.debug("yinzl", "\u8fd4\u56detoken");
            activity.uploadImage(filePath, keyPrefix, bean.getToken());
        } else {
            // A null response is treated like a failure, so the dialog closes and the user is not
            // left waiting.
            ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
            ProgressDialogUtils.dismiss();
        }
    }

    @Override
    public void onFailure(Request<QiniuTokenBean> request) {
        ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onProgress(Request<QiniuTokenBean> request, int errorCode) {
        ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onError(Request<QiniuTokenBean> request, RequestError requestError) {
        ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
        ProgressDialogUtils.dismiss();
    }

}
