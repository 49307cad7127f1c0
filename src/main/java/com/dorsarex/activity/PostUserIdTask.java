/*
 * Posts an EventMessage of type 2 on the default EventBus, carrying the user id read from a
 * HomeDataDetailBean and state "1", the same shape PostFollowStateTask builds.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataDetailBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class PostUserIdTask implements Runnable {

    PostUserIdTask(AttentionCallback owner, HomeDataDetailBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(2);
        message.setUserId(bean.getUser_id());
        message.setState("1");
        EventBus.getDefault().post(message);
    }

    final AttentionCallback owner;
    private final HomeDataDetailBean bean;
}
