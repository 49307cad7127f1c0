/*
 * Runnable that posts a HEAD_PHOTO PersonEvent on the default EventBus; NicknameUpdateCallback
 * runs it on a new thread after a successful save.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.PersonEvent;
import de.greenrobot.event.EventBus;

class NicknameEventTask implements Runnable{
    final NicknameUpdateCallback owner;

    NicknameEventTask(NicknameUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PersonEvent event = new PersonEvent(PersonEvent.HEAD_PHOTO);
        EventBus.getDefault().post(event);
    }
}
