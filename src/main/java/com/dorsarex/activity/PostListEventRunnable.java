/*
 * PublishResponseCallback runs this on a new thread after a success message. EventBus delivers to
 * default-mode subscribers on that posting thread.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;

/**
 * Posts a MyListEvent with value 1 on the EventBus.
 */
class PostListEventRunnable implements Runnable {

    final PublishResponseCallback callback;

    PostListEventRunnable(PublishResponseCallback publishResponseCallback) {
        callback = publishResponseCallback;
    }

    @Override
    public void run() {
        MyListEvent event = new MyListEvent(1);
        EventBus.getDefault().post(event);
    }

}
