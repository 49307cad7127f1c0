/*
 * Click listener bound to an ActiveActivity; on each click it consults ShareHelper.isRapidClick to
 * check whether the click came too soon after a previous one.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.share.ShareHelper;

class ActiveRapidClickListener implements OnClickListener{
	final ActiveActivity activity;
	
	ActiveRapidClickListener(ActiveActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShareHelper.isRapidClick()) {
		}
		
	}
	
}
