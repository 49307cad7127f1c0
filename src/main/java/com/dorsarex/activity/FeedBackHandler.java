/*
 * Turns a feedback outcome message into UI: every message dismisses the progress dialog, then what
 * 1 toasts success and closes the screen, and what 2 asks the user to retry.
 */
package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.xutils.common.util.ToastUtils;

class FeedBackHandler extends Handler{
	final SetFeedBackActivity activity;
	
	FeedBackHandler(SetFeedBackActivity activity){
		this.activity=activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressDialogUtils.dismiss();
		if(msg.what==1){
			ToastUtils.show(activity, "发送成功");
			
			activity.finish();
		}
		if(msg.what==2){
			ToastUtils.show(activity, "发送失败,再试一次");
			
		}
	}
}
