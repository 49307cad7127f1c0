/*
 * Posts a type 2 EventMessage on the default EventBus carrying the poster's col_user_id and state
 * "0". CollectFollowClickListener starts it on a new thread from the branch taken when
 * is_attention is not 0, after switching the icon to gz_wh.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class CollectFollowRemoveRunnable implements Runnable {
	private final ShouCangBean bean;
	final CollectFollowClickListener owner;

	CollectFollowRemoveRunnable(CollectFollowClickListener collectFollowClickListener,
			ShouCangBean homePageBean) {
		this.owner = collectFollowClickListener;
		this.bean = homePageBean;
	}

	@Override
	public void run() {
		EventMessage eventMessageAttentionRemoved = new EventMessage(2);
		eventMessageAttentionRemoved.setUserId(this.bean.getCol_user_id());
		eventMessageAttentionRemoved.setState("0");
		EventBus.getDefault().post(eventMessageAttentionRemoved);
	}
}
