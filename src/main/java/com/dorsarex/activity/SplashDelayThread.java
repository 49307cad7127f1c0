/*
 * Waits 2500 ms on its own thread, then calls goToMain from that thread. An interrupt cuts the
 * wait short, but goToMain still runs.
 */
package com.dorsarex.activity;

class SplashDelayThread extends Thread {
    final SplashActivity activity;

    SplashDelayThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.goToMain();
    }
}
