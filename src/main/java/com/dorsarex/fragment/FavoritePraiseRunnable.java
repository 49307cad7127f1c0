/*
 * Posts an EventMessage built with code 1, carrying the item's news id and praise state, to the
 * default EventBus on whatever thread runs it; a non-numeric news_id throws NumberFormatException
 * inside that thread.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class FavoritePraiseRunnable implements Runnable {

    final FavoritePraiseListener owner;
    private final ShouCangBean bean;

    FavoritePraiseRunnable(FavoritePraiseListener owner, ShouCangBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        EventMessage message = new EventMessage(1);
        message.setNewsId(Integer.parseInt(bean.getNews_id()));
        message.setState(bean.getIs_praise());
        EventBus.getDefault().post(message);
    }
}
