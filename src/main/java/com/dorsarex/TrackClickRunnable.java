/*
 * Records a click on a push message through the push library's tracker, using the application
 * context reached through the owning handler. It then logs the click and shows the message's
 * custom text as a long toast.
 */
package com.dorsarex;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

    class TrackClickRunnable implements Runnable{// 统计消息点击并提示自定义内容
        final PushMessageHandler handler;
        private final UMessage uMessage;
        private final Context mContext;

        TrackClickRunnable(PushMessageHandler handler,UMessage message,Context context) {
            this.handler=handler;
            uMessage=message;
            mContext=context;

        }

        @Override
        public void run() {
            UTrack.getInstance(this.handler.app.getApplicationContext()).trackMsgClick(uMessage);
            Log.d("push", "Umeng");
            Toast.makeText(mContext, uMessage.custom, Toast.LENGTH_LONG).show();
        }


    }
