/*
 * Posts a type 2 EventMessage on the default EventBus carrying the poster's col_user_id and state
 * "1". CollectFollowClickListener starts it on a new thread from the branch taken when
 * is_attention is 0, after switching the icon to gz_hui.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class CollectFollowAddRunnable implements Runnable {
	private final ShouCangBean bean;
	final CollectFollowClickListener owner;

	CollectFollowAddRunnable(CollectFollowClickListener collectFollowClickListener,
			ShouCangBean homePageBean) {
		this.owner = collectFollowClickListener;
		this.bean = homePageBean;
	}

	@Override
	public void run() {
		EventMessage eventMessageAttentionAdded = new EventMessage(2);
		eventMessageAttentionAdded.setUserId(this.bean.getCol_user_id());
		eventMessageAttentionAdded.setState("1");
		EventBus.getDefault().post(eventMessageAttentionAdded);
	}
}
