/*
 * Runs on the detail page's handler thread and shows an operation-failed toast when it receives a
 * message with what equal to 1.
 */
package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;
import com.dorsarex.xutils.common.util.ToastUtils;

class DetailPageHandler extends Handler {
	final DetailPageActivity activity;
	
	DetailPageHandler(DetailPageActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ToastUtils.show(activity, "操作失败");
			break;
		}
		// Messages with any other what value cause no action here and are passed on to the base
		// Handler.
		super.handleMessage(msg);
	};
}
