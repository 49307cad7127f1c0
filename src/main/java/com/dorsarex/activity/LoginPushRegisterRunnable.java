/*
 * Runnable posted after push registration that calls updatePushStatus on the login activity.
 */
package com.dorsarex.activity;

class LoginPushRegisterRunnable implements Runnable {

    final LoginPushRegisterCallback callback;

    LoginPushRegisterRunnable(LoginPushRegisterCallback loginpushregistercallback) {
        this.callback = loginpushregistercallback;
    }

    @Override
    public void run() {
        callback.activity.updatePushStatus();
    }
}
