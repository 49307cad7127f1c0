/*
 * Cancellation signal polled by the upload library. It logs each poll and reports a cancel
 * whenever the activity's uploading flag is true, and FabuCancelFlagListener sets that flag.
 */
package com.dorsarex.activity;

import com.dorsarex.framework.log.LogUtils;
import com.qiniu.android.storage.UpCancellationSignal;

class FabuUploadCancelChecker implements UpCancellationSignal {
    final FabuNewActivity activity;

    FabuUploadCancelChecker(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public boolean isCancelled() {
        LogUtils.debug("devtag", "取消上传");
        return activity.uploading;
    }
}
