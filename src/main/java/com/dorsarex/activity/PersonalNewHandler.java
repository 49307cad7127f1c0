package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Maps message codes to loads: 1 for works, 2 for collections, 3 for follows and 4 for fans.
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
			this.activity.loadAttentions();
			break;
		case 4:
			this.activity.loadFollowers();
			break;
		case 2:
			this.activity.loadFavoritesPage();
			break;
		}
		super.handleMessage(msg);
	}
}
