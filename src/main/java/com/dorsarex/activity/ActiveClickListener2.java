package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.share.ShareHelper;

class ActiveClickListener2 implements OnClickListener{
	final ActiveActivity activity;
	
	ActiveClickListener2(ActiveActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShareHelper.isRapidClick()) {
		}
		
	}
	
}
