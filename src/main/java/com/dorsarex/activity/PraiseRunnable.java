package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.event.EventMessage;

class PraiseRunnable implements Runnable{
	final PraiseClickListener3 clickListener;
	private final HomeDataDetailBean bean;
	
	PraiseRunnable(PraiseClickListener3 clickListener,HomeDataDetailBean bean){
		this.clickListener=clickListener;
		this.bean=bean;
	}
	
	@Override
	public void run() {
		EventMessage message = new EventMessage(1);
		message.setNewsId(bean.getId());
		message.setPraiseState(bean.getIs_praise());
		com.dorsarex.event.d.a().c(message);
	}
	
}
