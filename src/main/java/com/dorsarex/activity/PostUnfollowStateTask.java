/*
 * Posts an EventMessage of type 2 on the default EventBus with the given id and state "0";
 * DetailDataCallback runs it on a new thread for nonzero types.
 */
package com.dorsarex.activity;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class PostUnfollowStateTask implements Runnable {

    PostUnfollowStateTask(DetailDataCallback owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(2);
        message.setUserId(id);
        message.setState("0");
        EventBus.getDefault().post(message);
    }

    final DetailDataCallback owner;
    private final String id;
}
