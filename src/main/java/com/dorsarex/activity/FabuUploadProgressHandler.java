/*
 * Forwards upload progress to the UI. Each call sends the activity's messageHandler a message with
 * what 3 and a "progressIndex" text of uploadIndex over the file count, then updates the progress
 * dialog.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.os.Message;

import com.dorsarex.framework.log.LogUtils;
import com.qiniu.android.storage.UpProgressHandler;

import java.util.ArrayList;

class FabuUploadProgressHandler implements UpProgressHandler {
    final FabuNewActivity activity;
    private final ArrayList fileList;

    FabuUploadProgressHandler(FabuNewActivity fabuNewActivity, ArrayList arraylist) {
        this.activity = fabuNewActivity;
        this.fileList = arraylist;
    }

    @Override
    public void progress(String key, double progress) {
        Message message = new Message();
        message.what = 3;
        Bundle bundle = new Bundle();
        String index = "正在发布(" + activity.uploadIndex + "/" + fileList.size() + ")";
        bundle.putString("progressIndex", index);
        message.setData(bundle);
        activity.messageHandler.sendMessage(message);
        LogUtils.debug("devtag", "上传进度：" + progress);
        LogUtils.debug("devtag", "上传个数：" + index);
        // The progress value only rises. A report of 0.5 sets 50, and a later 0.3 leaves it at 50,
        // so the bar never steps back.
        if (activity.progress < (int) (progress * 100)) {
            activity.progress = (int) (progress * 100);
            LogUtils.debug("devtag", "七牛进度：" + activity.progress);
        }
        activity.progressDialog.setProgress(activity.progress);
    }
}
