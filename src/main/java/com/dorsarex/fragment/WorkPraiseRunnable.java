/*
 * Posts an EventMessage built with code 1, carrying the work id and the praise state set before
 * the thread started, to the default EventBus; a non-numeric id throws NumberFormatException in
 * that thread.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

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
        message.setNewsId(Integer.parseInt(bean.getId()));
        message.setState(bean.getIs_praise());
        EventBus.getDefault().post(message);
    }
}
