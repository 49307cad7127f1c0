/*
 * Runnable that reaches the settings activity through its owning unregister callback and calls
 * copyDeviceToken.
 */
package com.dorsarex.activity;

class SettingUnregisterTask implements Runnable{
	final SettingUnregisterCallback owner;

	SettingUnregisterTask(SettingUnregisterCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.copyDeviceToken();
	}

}
