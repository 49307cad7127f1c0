/*
 * Turns messages with code 3 into text on the shared progress dialog that ProgressDialogUtils
 * holds. It keeps the highest percent seen in FabuActivity.progress and shows that percent in the
 * message.
 */
package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

import com.dorsarex.dhutils.ProgressDialogUtils;

class FabuProgressHandler extends Handler {

    final FabuActivity activity;

    FabuProgressHandler(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 3:
            // A late message with a smaller percent, such as 30 after 70, leaves 70 in place.
            if (activity.progress < msg.arg1) {
                activity.progress = msg.arg1;
            }
            ProgressDialogUtils.prepare();
            // If ProgressDialogUtils has no dialog after prepare, only the stored progress
            // changes.
            if (ProgressDialogUtils.getDialog() != null) {
                ProgressDialogUtils.getDialog()
                        .setMessage("\u6b63\u5728\u53d1\u5e03,\u5f53\u524d\u8fdb\u5ea6:" + activity.progress + "%");
            }
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
