package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK: told when the device has been unregistered from push.
 */
public interface IUmengUnregisterCallback {
	void onUnregistered(String registrationId);
}
