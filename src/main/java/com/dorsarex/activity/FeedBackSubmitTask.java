/*
 * Submits feedback through the activity's feedbackAgent and reports the result to the activity's
 * handler, with true sent as message 1 and false as message 2.
 */
package com.dorsarex.activity;

import com.dorsarex.framework.log.LogUtils;

class FeedBackSubmitTask implements Runnable{
	final SetFeedBackActivity activity;
	
	FeedBackSubmitTask(SetFeedBackActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		boolean result = this.activity.feedbackAgent.updateUserInfo();
		LogUtils.debug("yinzl", "意见反馈："+result);
		if(result){
			activity.handler.sendEmptyMessage(1);//发送成功
		}else{
			activity.handler.sendEmptyMessage(2);//发送失败
		}
	}

}
