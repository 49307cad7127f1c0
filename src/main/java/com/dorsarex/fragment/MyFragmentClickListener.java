/*
 * Click listener holding a MyFragment reference; its onClick does nothing.
 */
package com.dorsarex.fragment;

import android.view.View;

class MyFragmentClickListener implements View.OnClickListener {

	final MyFragment fragment;

	MyFragmentClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	}
}
