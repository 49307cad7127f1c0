/*
 * Second step of the avatar change. It takes the upload token from the response and hands it, with
 * the local file path and storage key, to the activity's uploadToQiniu, which continues the
 * upload. A null response, failure, progress report or error dismisses the shared progress dialog
 * instead; only onFailure also shows a toast.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.QiniuTokenBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

/**
 * Handles the upload-token request and starts the upload of the file under the key with the
 * returned token.
 */
class AvatarQiniuTokenCallback implements ResponseCallback<QiniuTokenBean> {
    final PersonalSettingActivity activity;
    /**
     * Fixed at construction and passed through unchanged, so one callback instance serves exactly
     * one file upload.
     */
    private final String filePath;
    private final String key;

    AvatarQiniuTokenCallback(final PersonalSettingActivity activity, final String filePath, final String key) {
        this.activity = activity;
        this.filePath = filePath;
        this.key = key;
    }

    @Override
    public void onSuccess(Request<QiniuTokenBean> request, Response<QiniuTokenBean> response) {
        // On success the progress dialog is left open because the upload keeps running;
        // QiniuUploadHandler and AvatarUpdateCallback dismiss it later.
        if (response != null) {
            QiniuTokenBean tokenMsg = response.getResult();
            LogUtils.debug("yinzl", "返回token is:" + tokenMsg.toString());
            activity.uploadToQiniu(filePath, key, tokenMsg.getToken());
        } else {
            ProgressDialogUtils.dismiss();
        }
    }

    @Override
    public void onFailure(Request<QiniuTokenBean> request) {
        ToastUtils.show(activity, "请求失败");
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onProgress(Request<QiniuTokenBean> request, int i) {
        // A progress report also dismisses the dialog, ending the visible wait.
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onError(Request<QiniuTokenBean> request, RequestError requestError) {
        ProgressDialogUtils.dismiss();
    }
}
