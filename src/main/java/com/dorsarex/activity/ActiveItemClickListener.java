/*
 * Does nothing on click, so a row with no bean still takes its own taps and stops them reaching
 * the views behind it.
 */
package com.dorsarex.activity;

import android.view.View;

class ActiveItemClickListener implements android.view.View.OnClickListener {
	final ActiveListAdapter adapter;
	
	ActiveItemClickListener(ActiveListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {}
}
