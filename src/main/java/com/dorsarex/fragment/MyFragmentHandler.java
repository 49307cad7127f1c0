/*
 * Maps Handler message codes to MyFragment loads: 1 runs loadBizNews, 2 loadCollectList, 3
 * loadAttentionList and 4 loadFansList. Any other code only reaches the base handleMessage.
 */
package com.dorsarex.fragment;

import android.os.Handler;
import android.os.Message;

class MyFragmentHandler extends Handler {
	final MyFragment fragment;

	MyFragmentHandler(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.loadBizNews();
			break;
		case 2:
			fragment.loadCollectList();
			break;
		case 3:
			fragment.loadAttentionList();
			break;
		case 4:
			fragment.loadFansList();
			break;
		}
		super.handleMessage(msg);
	}
}
