package com.dorsarex.activity;

import com.dorsarex.entity.PersonEvent;

class SignEventTask implements Runnable{
    final SignUpdateCallback owner;

    SignEventTask(SignUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PersonEvent event = new PersonEvent(1);
        com.dorsarex.event.d.a().c(event);
    }
}
