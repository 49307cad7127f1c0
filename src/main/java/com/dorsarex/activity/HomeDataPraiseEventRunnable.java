/*
 * Broadcasts a praise change over the default EventBus as an EventMessage of type 1 carrying the
 * news id and the bean's praise flag.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.event.EventMessage;
import de.greenrobot.event.EventBus;

class HomeDataPraiseEventRunnable implements Runnable{
	final HomeDataPraiseClickListener clickListener;
	private final HomeDataDetailBean bean;
	
	HomeDataPraiseEventRunnable(HomeDataPraiseClickListener clickListener,HomeDataDetailBean bean){
		this.clickListener=clickListener;
		this.bean=bean;
	}
	
	@Override
	public void run() {
		EventMessage message = new EventMessage(1);
		message.setNewsId(bean.getId());
		// The flag is read after the click listener has flipped it, so subscribers receive the new
		// state.
		message.setState(bean.getIs_praise());
		EventBus.getDefault().post(message);
	}
	
}
