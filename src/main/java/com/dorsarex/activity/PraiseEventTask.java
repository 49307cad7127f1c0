/*
 * Posts an EventMessage built with 1 to the default EventBus, carrying the post's news id and
 * is_praise state. It runs on the background thread PraiseClickListener2 starts, after is_praise
 * has been flipped.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class PraiseEventTask
        implements Runnable {

    private final ShouCangBean bean;
    final PraiseClickListener2 listener;


    PraiseEventTask(PraiseClickListener2 listener, ShouCangBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        EventMessage eventmessage = new EventMessage(1);
        // news_id is parsed to an int, and a non-numeric value throws NumberFormatException on
        // that background thread.
        eventmessage.setNewsId(Integer.parseInt(bean.getNews_id()));
        eventmessage.setState(bean.getIs_praise());
        EventBus.getDefault().post(eventmessage);
    }
}
