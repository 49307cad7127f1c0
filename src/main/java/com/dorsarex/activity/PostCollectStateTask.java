/*
 * Posts an EventMessage of type 3 on the default EventBus. The message carries the user id, parsed
 * as an integer into the news id field, and the toggled collect state.
 */
package com.dorsarex.activity;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class PostCollectStateTask implements Runnable {
    PostCollectStateTask(CollectResultCallback callback, String userId, String state) {
        owner = callback;
        this.userId = userId;
        this.state = state;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(3);
        // Integer.parseInt throws NumberFormatException if userId is not a decimal integer, ending
        // this thread before anything is posted.
        message.setNewsId(Integer.parseInt(userId));
        // posts the opposite of the previous state
        if (state.equals("0")) {
            message.setState("1");
        } else {
            // Any value other than "0", not only "1", lands here and posts "0".
            message.setState("0");
        }
        EventBus.getDefault().post(message);
    }
    final CollectResultCallback owner;
    private final String userId;
    private final String state;
}
