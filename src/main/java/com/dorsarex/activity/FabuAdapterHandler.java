/*
 * Main-thread Handler that redraws the photo grid. A message with what 1 calls
 * notifyDataSetChanged on the activity's adapter, and every other code only reaches the base
 * handler.
 */
package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

class FabuAdapterHandler extends Handler {

    final FabuPhotoAdapter adapter;

    FabuAdapterHandler(FabuPhotoAdapter fabuPhotoAdapter) {
        this.adapter = fabuPhotoAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.activity.adapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }


}
