/*
 * Posts a type 2 EventMessage with the fan's auser_id and state "0" on the default EventBus.
 * FansFollowClickListener starts it on a new thread from the branch taken when is_attention is 1.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.FansBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class FansUnfollowRunnable implements Runnable {
	final FansFollowClickListener owner;
	private final FansBean bean;

	FansUnfollowRunnable(FansFollowClickListener fansFollowClickListener,
			FansBean fansBean) {
		this.owner = fansFollowClickListener;
		this.bean = fansBean;
	}

	@Override
	public void run() {
		EventMessage eventMessageUnattention = new EventMessage(2);
		eventMessageUnattention.setUserId(this.bean.getAuser_id());
		eventMessageUnattention.setState("0");
		EventBus.getDefault().post(eventMessageUnattention);
	}
}
