/*
 * Click listener bound to an ActiveActivity; its onClick is empty, so clicks on the view have no
 * effect.
 */
package com.dorsarex.activity;

import android.view.View;

class ActiveClickListener implements View.OnClickListener {
	
	final ActiveActivity activity;
	
	ActiveClickListener(final ActiveActivity aActivity) {
		activity = aActivity;
	}
	@Override
	public void onClick(final View v) {
	}
}
