/*
 * Push unregistration callback that posts updatePushStatus to the activity's handler, so the
 * update runs on that handler's thread instead of the callback's thread.
 */
package com.dorsarex.activity;

import com.umeng.message.IUmengUnregisterCallback;

class LoginPushUnregisterCallback implements IUmengUnregisterCallback {

    final LoginActivity activity;

    LoginPushUnregisterCallback(LoginActivity loginactivity) {
        this.activity = loginactivity;
    }

    @Override
    public void onUnregistered(String s) {
        activity.handler.post(new LoginPushUnregisterRunnable(this));
    }
}
