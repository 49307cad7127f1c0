/*
 * Forwards upload progress from the upload library to FabuActivity's messageHandler as a message
 * with code 3 and a whole percent in arg1.
 */
package com.dorsarex.activity;

import android.os.Message;

import com.dorsarex.framework.log.LogUtils;
import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressHandler implements UpProgressHandler {

    final FabuActivity activity;

    UploadProgressHandler(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public void progress(String key, double percent) {
        LogUtils.debug("yinzl", "\u4e0a\u4f20\u8fdb\u5ea6\uff1a" + percent);
        // Sending a message lets the handler's thread apply the update instead of the thread that
        // called progress.
        Message message = new Message();
        message.what = 3;
        // The fraction is scaled and truncated, so 0.456 becomes 45 and 1.0 becomes 100.
        message.arg1 = (int) (100 * percent);
        activity.messageHandler.sendMessage(message);
    }

}
