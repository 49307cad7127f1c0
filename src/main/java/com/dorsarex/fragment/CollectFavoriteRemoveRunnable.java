/*
 * Posts a type 3 EventMessage on the default EventBus with the item's news id and state "1".
 * CollectFavoriteClickListener starts it on a new thread after a successful reply sets the item's
 * is_collen to true.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class CollectFavoriteRemoveRunnable implements Runnable {
	private final ShouCangBean bean;
	final CollectFavoriteClickListener owner;

	CollectFavoriteRemoveRunnable(CollectFavoriteClickListener collectFavoriteClickListener,
			ShouCangBean homePageBean) {
		this.owner = collectFavoriteClickListener;
		this.bean = homePageBean;
	}

	@Override
	public void run() {
		EventMessage eventMessageCollect = new EventMessage(3);
		// news_id must parse as an int, or this throws on the worker thread.
		eventMessageCollect.setNewsId(Integer.parseInt(this.bean.getNews_id()));
		eventMessageCollect.setState("1");
		EventBus.getDefault().post(eventMessageCollect);
	}
}
