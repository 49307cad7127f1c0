package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

import com.dorsarex.dhutils.ProgressDialogUtils;

class FeedBackHandler extends Handler{
	final SetFeedBackActivity activity;
	
	FeedBackHandler(SetFeedBackActivity activity){
		this.activity=activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ProgressDialogUtils.dismiss();
		if(msg.what==1){
			com.dorsarex.xutils.a.a.c.a(activity, "发送成功");
			
			activity.finish();
		}
		if(msg.what==2){
			com.dorsarex.xutils.a.a.c.a(activity, "发送失败,再试一次");
			
		}
	}
}
