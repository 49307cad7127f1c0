/*
 * Click listener for the safety settings screen that hands every click to the activity's
 * checkInputs.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SafeClickListener implements OnClickListener{
	final SetSafeActivity activity;
	
	SafeClickListener(SetSafeActivity act){
		this.activity=act;
	}
	
	@Override
	public void onClick(View v) {
		activity.checkInputs();
	}

}
