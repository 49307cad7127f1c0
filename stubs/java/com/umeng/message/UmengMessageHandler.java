package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's message handler: PushAgent hands each custom message that
 * arrives (PushAgent.receive) to dealWithCustomMessage, and asks getNotification for the notification
 * of each notification message that arrives (PushAgent.receiveNotification), on the main thread.
 */
public class UmengMessageHandler {

	public void dealWithCustomMessage(Context context, UMessage msg) {
		Log.d("UmengMessageHandler", "custom message: " + msg.custom);
	}

	/**
	 * The notification to show for msg; null leaves it to the agent's default look.
	 */
	public Notification getNotification(Context context, UMessage msg) {
		return null;
	}
}
