/*
 * Runnable that, each time it runs, posts a new MyListEvent built with 3 on the default EventBus.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;

class RefreshEventTask implements Runnable {

	final FollowCallback owner;

	RefreshEventTask(final FollowCallback aOwner) {
		owner = aOwner;
	}

	@Override
	public void run() {
		final MyListEvent event = new MyListEvent(3);
		EventBus.getDefault().post(event);
	}

}
