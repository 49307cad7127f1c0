/*
 * Posts a MyListEvent with code 3 on the default EventBus; DetailDataCallback starts it on a new
 * thread after a successful response.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;

class RefreshDetailTask implements Runnable {

    RefreshDetailTask(DetailDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MyListEvent myListEvent = new MyListEvent(3);
        EventBus.getDefault().post(myListEvent);
    }

    final DetailDataCallback owner;
}
