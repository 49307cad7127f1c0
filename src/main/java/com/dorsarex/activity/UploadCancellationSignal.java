/*
 * Tells the upload library whether to stop an upload by returning FabuActivity's uploading flag.
 * CancelUploadListener sets that flag to true when the dialog is cancelled.
 */
package com.dorsarex.activity;

import com.dorsarex.framework.log.LogUtils;
import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancellationSignal implements UpCancellationSignal {

    final FabuActivity activity;

    UploadCancellationSignal(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public boolean isCancelled() {
        // This logs each time it is asked, whatever the answer.
        LogUtils.debug("yinzl", "\u53d6\u6d88\u4e0a\u4f20");
        return activity.uploading;
    }

}
