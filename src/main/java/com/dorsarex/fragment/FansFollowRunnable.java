/*
 * Posts a type 2 EventMessage with the fan's auser_id and state "1" on the default EventBus.
 * FansFollowClickListener starts it on a new thread from the branch taken when is_attention is 0.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.FansBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class FansFollowRunnable implements Runnable {
	private final FansBean bean;
	final FansFollowClickListener owner;

	FansFollowRunnable(FansFollowClickListener fansFollowClickListener,
			FansBean fansBean) {
		this.owner = fansFollowClickListener;
		this.bean = fansBean;
	}

	@Override
	public void run() {
		EventMessage eventMessageAttention = new EventMessage(2);
		eventMessageAttention.setUserId(this.bean.getAuser_id());
		eventMessageAttention.setState("1");
		EventBus.getDefault().post(eventMessageAttention);
	}
}
