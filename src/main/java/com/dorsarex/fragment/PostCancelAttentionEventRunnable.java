/*
 * Posts an unfollow event on the default EventBus from the thread that runs it, which
 * DetailDataCallback creates. The EventMessage is constructed with 2 and carries targetId and
 * state "0".
 */
package com.dorsarex.fragment;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

/**
 * 异步线程Runnable 当取消关注成功的时候，抛出事件
 */
class PostCancelAttentionEventRunnable implements Runnable {

	final DetailDataCallback callback;
	private final String targetId;

	PostCancelAttentionEventRunnable(DetailDataCallback callback,
			String targetId) {
		this.callback = callback;
		this.targetId = targetId;
	}

	@Override
	public void run() {
		EventMessage message = new EventMessage(2);
		message.setUserId(targetId);
		message.setState("0");
		EventBus.getDefault().post(message);
	}

}
