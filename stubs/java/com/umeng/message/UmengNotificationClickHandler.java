package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's notification click handler: PushAgent hands each notification
 * the user opens (PushAgent.open) to dealWithCustomAction on the main thread.
 */
public class UmengNotificationClickHandler {

	public void dealWithCustomAction(Context context, UMessage msg) {
		Log.d("UmengNotificationClickHandler", "custom action: " + msg.custom);
	}
}
