package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import com.dorsarex.xutils.common.util.ToastUtils;

/**
 * Blocks submission while the feedback box is empty or holds only whitespace.
 */
class FeedBackClickListener implements OnClickListener{
	final SetFeedBackActivity activity;
	
	FeedBackClickListener(SetFeedBackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The text is trimmed first, so input of only spaces counts as empty.
		if(TextUtils.isEmpty(this.activity.contentInput.getText().toString().trim())){
			ToastUtils.show(this.activity, "反馈内容不能为空");
		}else{
			activity.submitFeedback();
		}
	}
	
}
