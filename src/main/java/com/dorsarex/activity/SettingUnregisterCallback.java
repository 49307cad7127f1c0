/*
 * Receives Umeng push unregistration and posts a SettingUnregisterTask to the activity's handler,
 * so copyDeviceToken runs on that handler's thread.
 */
package com.dorsarex.activity;

import com.umeng.message.IUmengUnregisterCallback;

class SettingUnregisterCallback implements IUmengUnregisterCallback{
	final SettingActivity activity;

	SettingUnregisterCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnregistered(String response) {
		activity.handler.post(new SettingUnregisterTask(this));
	}
}
