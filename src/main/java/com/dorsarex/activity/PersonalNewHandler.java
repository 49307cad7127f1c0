package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Maps message codes to loads: 1 for news, 2 for favorites, 3 for collections and 4 for concerns.
 * Any other code does nothing.
 */
class PersonalNewHandler extends Handler {
	final PersonalNewActivity activity;
	PersonalNewHandler(PersonalNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 1:
			this.activity.loadNews();
			break;
		case 3:
			this.activity.loadCollections();
			break;
		case 4:
			this.activity.loadConcerns();
			break;
		case 2:
			this.activity.loadFavorites();
			break;
		}
		super.handleMessage(msg);
	}
}
