package com.dorsarex.activity;

import com.dorsarex.entity.ShouCangBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

/**
 * Posts the praise change for a news item to the EventBus from a background thread.
 */
class PraiseSyncRunnable implements Runnable {

	final CollectionPraiseClickListener listener;
	private final ShouCangBean bean;

	PraiseSyncRunnable(CollectionPraiseClickListener collectionpraiseclicklistener,
			ShouCangBean collectbean) {
		this.listener = collectionpraiseclicklistener;
		bean = collectbean;
	}

	@Override
	public void run() {
		EventMessage eventmessage = new EventMessage(1);
		// parseInt throws NumberFormatException when news_id is not a plain integer. The thread
		// then ends without posting.
		eventmessage.setNewsId(Integer.parseInt(bean.getNews_id()));
		// This reads the is_praise value that the click already flipped.
		eventmessage.setState(bean.getIs_praise());
		EventBus.getDefault().post(eventmessage);
	}
}
