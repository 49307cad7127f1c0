/*
 * Runnable that builds an EventMessage with 2, sets the bean's user id and the state "1", and
 * posts it on the default EventBus. FollowCallback starts it when the user is followed.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataDetailBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class FollowPostTask implements Runnable {

	final FollowCallback owner;

	private final HomeDataDetailBean bean;

	FollowPostTask(final FollowCallback aOwner, final HomeDataDetailBean aBean) {
		owner = aOwner;
		bean = aBean;
	}

	@Override
	public void run() {
		final EventMessage event = new EventMessage(2);
		event.setUserId(bean.getUser_id());
		event.setState("1");
		EventBus.getDefault().post(event);
	}

}
