/*
 * Posts an EventMessage built with 1 to the default EventBus, holding the work's id and its
 * flipped is_praise state. It runs on the thread WorkPraiseClickListener2 starts.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class WorkPraiseEventTask
        implements Runnable {

    private final WorkBean bean;
    final WorkPraiseClickListener2 listener;

    WorkPraiseEventTask(WorkPraiseClickListener2 listener, WorkBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        EventMessage eventmessage = new EventMessage(1);
        // This parses the bean's own id, where PraiseEventTask uses news_id. A non-numeric id
        // throws NumberFormatException on the background thread.
        eventmessage.setNewsId(Integer.parseInt(bean.getId()));
        eventmessage.setState(bean.getIs_praise());
        EventBus.getDefault().post(eventmessage);
    }
}
