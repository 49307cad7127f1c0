/*
 * Click handler for an item's pass button, holding the adapter that created it.
 */
package com.dorsarex.fragment;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

	final HrAdapter adapter;

	ButtonClickListener(HrAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}

}
