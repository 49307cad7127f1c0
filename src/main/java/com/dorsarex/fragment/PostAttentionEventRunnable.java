/*
 * Posts a follow event on the default EventBus from whatever thread runs it; DetailDataCallback
 * starts it on a new thread. The EventMessage is constructed with 2 and carries targetId as the
 * user id and state "1".
 */
package com.dorsarex.fragment;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

/**
 * 异步线程Runnable
 * 当关注成功的时候，抛出事件
 * 
 */
class PostAttentionEventRunnable implements Runnable {

	final DetailDataCallback callback;
	private final String targetId;
	
	PostAttentionEventRunnable(DetailDataCallback callback, String targetId) {
		this.callback = callback;
		this.targetId = targetId;
	}

	@Override
	public void run() {
		EventMessage message = new EventMessage(2);
		message.setUserId(targetId);
		message.setState("1");
		EventBus.getDefault().post(message);
	}

}
