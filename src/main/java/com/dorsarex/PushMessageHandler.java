/*
 * Receives push messages. Custom payloads are handed to a TrackClickRunnable posted on a handler,
 * and notification building falls back to the push library's default unless builder_id selects a
 * custom case.
 */
package com.dorsarex;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class PushMessageHandler extends UmengMessageHandler {
    final VehicleApp app;

    PushMessageHandler(VehicleApp app) {
        this.app = app;
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        // A no-argument Handler binds to the looper of the thread running this callback, so the
        // runnable runs later on that same thread.
        Handler handler = new Handler();
        Runnable runnable = new TrackClickRunnable(this, uMessage, context);
        handler.post(runnable);
    }

    @Override
    public Notification getNotification(Context context,
                                        UMessage uMessage) {
        switch (uMessage.builder_id) {
            case 1:
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(context);
                return null;
            default:
                //默认为0，若填写的builder_id并不存在，也使用默认。
                return super.getNotification(context, uMessage);
        }
    }
}
