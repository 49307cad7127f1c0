package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.event.EventDispatcher;
import com.dorsarex.event.EventMessage;

/**
 * Broadcasts a work's new like state to the event bus.
 */
class WorkPraiseRunnable implements Runnable {

    final WorkPraiseListener owner;
    private final WorkBean bean;

    WorkPraiseRunnable(WorkPraiseListener owner, WorkBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(1);
        // The work id must be a decimal integer string, or this thread throws.
        message.setNewsId(Integer.parseInt(bean.getId()));
        message.setIsPraise(bean.getIs_praise());
        EventDispatcher.getDefault().post(message);
    }
}
