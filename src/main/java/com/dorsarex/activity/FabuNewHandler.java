/*
 * Applies progress messages to FabuNewActivity's progress dialog on the handler's thread. Message
 * code 3 carries a percent in arg1 and a progressIndex value in the data bundle, which becomes the
 * dialog message.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorsarex.framework.log.LogUtils;

class FabuNewHandler extends Handler {

    final FabuNewActivity activity;

    FabuNewHandler(FabuNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 3:
            // Progress only rises. For example, arg1 of 40 arriving after 55 leaves progress at
            // 55, so the bar never moves backward.
            if (activity.progress < msg.arg1) {
                activity.progress = msg.arg1;
                LogUtils.debug("yinzl", "\u4e03\u725b\u8fdb\u5ea6\uff1a" + activity.progress);
            }
            Bundle data = msg.getData();
            // The value is cast to String, so a sender that stores another type under
            // progressIndex makes this cast throw ClassCastException.
            String index = (String) data.get("progressIndex");
            activity.progressDialog.setProgress(activity.progress);
            activity.progressDialog.setMessage(index);
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }

}
