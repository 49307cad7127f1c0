/*
 * Posts an EventMessage of type 1 to the default EventBus, carrying this work's numeric id and its
 * is_praise value at the time run() executes.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class PraiseEventRunnable implements Runnable {
    final PraiseClickListener listener;
    private final WorkBean bean;

    PraiseEventRunnable(PraiseClickListener listener, WorkBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(1);
        // The string id is parsed here, so a non-numeric id throws on this thread and nothing is
        // posted.
        message.setNewsId(Integer.parseInt(bean.getId()));
        message.setState(bean.getIs_praise());
        EventBus.getDefault().post(message);
    }
}
