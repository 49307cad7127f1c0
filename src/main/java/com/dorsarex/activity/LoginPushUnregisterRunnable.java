/*
 * Runnable posted after push unregistration that calls updatePushStatus on the login activity.
 */
package com.dorsarex.activity;

class LoginPushUnregisterRunnable implements Runnable {

    final LoginPushUnregisterCallback callback;

    LoginPushUnregisterRunnable(LoginPushUnregisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.updatePushStatus();
    }
}
