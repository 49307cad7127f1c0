/*
 * When the dialog is cancelled, this drops the URLs of images already uploaded and rewinds
 * uploadIndex to 0, so the next submit uploads again from the first image.
 */
package com.dorsarex.activity;

import android.content.DialogInterface;

import com.dorsarex.framework.log.LogUtils;

class FabuCancelUploadListener implements DialogInterface.OnCancelListener {

    final FabuNewActivity activity;

    FabuCancelUploadListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        activity.uploadedUrls.clear();
        activity.uploadIndex = 0;
        LogUtils.debug("devtag", "取消上传，清除已上传的数据");
    }
}
