package com.dorsarex.activity;

class LoginPushUnregisterRunnable implements Runnable {

    final LoginPushUnregisterCallback callback;

    LoginPushUnregisterRunnable(LoginPushUnregisterCallback s) {
        this.callback = s;
    }

    @Override
    public void run() {
        callback.activity.updatePushStatus();
    }
}
