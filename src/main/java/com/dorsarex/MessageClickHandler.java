/*
 * Handles a tap on a push notification that uses a custom action. It copies known fields from the
 * message extras into a message bean, stores the bean in the app database, and opens the message
 * screen for that message type.
 */
package com.dorsarex;

import android.content.Context;
import android.content.Intent;

import com.dorsarex.activity.MessageActivity;
import com.dorsarex.entity.UmengMessageBean;
import com.dorsarex.framework.log.LogUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

class MessageClickHandler extends UmengNotificationClickHandler {
    final VehicleApp app;

    MessageClickHandler(VehicleApp app) {
        super();
        this.app = app;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        LogUtils.debug("push", "蔬菜：" + msg);

        UmengMessageBean umengMessageBean = new UmengMessageBean();
        // Only the six keys matched below are copied. Other extra keys are ignored, and a key
        // missing from the extras leaves that bean field unset.
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equals("msgtype")) {
                umengMessageBean.setMsgtype(value);
            }
            if (key.equals("nid")) {
                umengMessageBean.setNid(value);
            }
            if (key.equals("pic_url")) {
                umengMessageBean.setPic_url(value);
            }
            if (key.equals("time")) {
                umengMessageBean.setTime(value);
            }
            if (key.equals("user_id")) {
                umengMessageBean.setUser_id(value);
            }
            if (key.equals("user_name")) {
                umengMessageBean.setUser_name(value);
            }
        }
        umengMessageBean.setMessageStatus("2002");
        app.dbHelper.save(umengMessageBean);
        Intent intent = new Intent(app, MessageActivity.class);
        // Starting an activity from the application context rather than from an activity requires
        // a new task, so this flag is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msgType", umengMessageBean.getMsgtype());
        app.startActivity(intent);
    }
}
