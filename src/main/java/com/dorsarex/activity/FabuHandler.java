/*
 * A Handler tied to FabuActivity whose handleMessage gives every message to the base Handler, with
 * no message code handled specially.
 */
package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

class FabuHandler extends Handler {

    final FabuActivity activity;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates it.
     */
    FabuHandler(FabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        default:
            break;
        }
    }

}
