/*
 * Receives Umeng push registration and posts a SplashRegisterTask to the activity's handler, so
 * logPushState runs on that handler's thread.
 */
package com.dorsarex.activity;

import com.umeng.message.IUmengRegisterCallback;

/**
 * Umeng消息推送注册回调
 *
 */
class SplashRegisterCallback implements IUmengRegisterCallback {
    final SplashActivity activity;

    SplashRegisterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String response) {
        activity.handler.post(new SplashRegisterTask(this));
    }

}
