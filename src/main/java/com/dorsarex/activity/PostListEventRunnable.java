package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import com.dorsarex.event.d;

/**
 * Posts a MyListEvent with value 1 through d.a().c.
 */
class PostListEventRunnable implements Runnable {

    /**
     * Kept for reference and not used in run.
     */
    final PublishResponseCallback callback;

    PostListEventRunnable(PublishResponseCallback publishResponseCallback) {
        callback = publishResponseCallback;
    }

    @Override
    public void run() {
        MyListEvent event = new MyListEvent(1);
        d.a().c(event);
    }

}
