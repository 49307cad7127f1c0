package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

class FeedBackClickListener implements OnClickListener{
	final SetFeedBackActivity activity;
	
	FeedBackClickListener(SetFeedBackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(this.activity.contentInput.getText().toString().trim())){
			com.dorsarex.xutils.a.a.c.a(this.activity, "反馈内容不能为空");
		}else{
			activity.submitFeedback();
		}
	}
	
}
