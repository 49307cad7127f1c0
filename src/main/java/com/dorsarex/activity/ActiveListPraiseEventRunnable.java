/*
 * Posts the praise state of one news item onto the default EventBus, and is run on its own thread
 * by the praise listener.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataDetailBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class ActiveListPraiseEventRunnable implements Runnable {
	final ActiveListPraiseClickListener listener;
	
	ActiveListPraiseEventRunnable(ActiveListPraiseClickListener listener, HomeDataDetailBean bean){
		this.listener = listener;
		this.bean = bean;
	}
	
	private final HomeDataDetailBean bean;

	@Override
	public void run() {
		EventMessage message = new EventMessage(1);
		// The bean's id is turned into an int for the message, and the state carries is_praise as
		// already flipped by the listener.
		message.setNewsId(bean.getId().intValue());
		message.setState(bean.getIs_praise());
		EventBus.getDefault().post(message);
	}

}
