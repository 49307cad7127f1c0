/*
 * Posts a MyListEvent with value 1 on the default EventBus. It runs on a new thread after a
 * successful publish.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;

class PostMyListEventRunnable implements Runnable {

    final FabuPublishCallback callback;

    PostMyListEventRunnable(FabuPublishCallback fabuPublishCallback) {
        this.callback = fabuPublishCallback;
    }

    @Override
    public void run() {
        MyListEvent event = new MyListEvent(1);
        EventBus.getDefault().post(event);
    }
}
