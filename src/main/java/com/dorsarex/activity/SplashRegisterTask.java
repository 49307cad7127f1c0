/*
 * Runnable that reaches the splash activity through its owning register callback and calls
 * logPushState.
 */
package com.dorsarex.activity;

class SplashRegisterTask implements Runnable {
    final SplashRegisterCallback owner;

    SplashRegisterTask(SplashRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.logPushState();
    }

}
