/*
 * When run, posts a head-photo PersonEvent on the default EventBus. AvatarUpdateCallback starts it
 * on a new thread once the avatar change has been saved.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.PersonEvent;
import de.greenrobot.event.EventBus;

class PersonEventPoster implements Runnable {
        final AvatarUpdateCallback owner;

        PersonEventPoster(final AvatarUpdateCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            PersonEvent event = new PersonEvent(PersonEvent.HEAD_PHOTO);
            EventBus.getDefault().post(event);
        }
    }
