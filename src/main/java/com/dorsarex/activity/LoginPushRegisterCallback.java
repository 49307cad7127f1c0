/*
 * Push registration callback that posts updatePushStatus to the activity's handler, so the update
 * runs on that handler's thread instead of the thread the callback arrives on.
 */
package com.dorsarex.activity;

import com.umeng.message.IUmengRegisterCallback;

class LoginPushRegisterCallback implements IUmengRegisterCallback {

    final LoginActivity activity;

    LoginPushRegisterCallback(LoginActivity loginactivity) {
        this.activity = loginactivity;
    }

    @Override
    public void onRegistered(String registrationId) {
        activity.handler.post(new LoginPushRegisterRunnable(this));
    }
}
