/*
 * Posts a PersonEvent of type MYSELF_PERSONAL on the default EventBus. It runs on a new thread
 * after a successful login.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.PersonEvent;
import de.greenrobot.event.EventBus;

class PostPersonEventRunnable implements Runnable {

    final LoginResponseCallback callback;

    PostPersonEventRunnable(LoginResponseCallback loginresponsecallback) {
        this.callback = loginresponsecallback;
    }

    @Override
    public void run() {
        PersonEvent event = new PersonEvent(PersonEvent.MYSELF_PERSONAL);
        EventBus.getDefault().post(event);
    }
}
