/*
 * Posts a type 1 EventMessage on the default EventBus carrying the item's news id and its
 * is_praise string. CollectPraiseClickListener has already flipped that string before it starts
 * this on a new thread.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class CollectPraiseRunnable implements Runnable {

	private final ShouCangBean bean;
	final CollectPraiseClickListener owner;

	CollectPraiseRunnable(CollectPraiseClickListener collectPraiseClickListener,
			ShouCangBean homePageBean) {
		this.owner = collectPraiseClickListener;
		this.bean = homePageBean;
	}

	@Override
	public void run() {
		EventMessage eventMessagePraise = new EventMessage(1);
		// news_id must parse as an int, or this throws on the worker thread.
		eventMessagePraise.setNewsId(Integer.parseInt(this.bean
				.getNews_id()));
		eventMessagePraise.setState(this.bean.getIs_praise());
		EventBus.getDefault().post(eventMessagePraise);
	}
}
