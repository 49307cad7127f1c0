package com.dorsarex.activity;

import android.view.View;

/**
 * Click listener that does nothing. It can be set on a view to take its clicks.
 */
class NoOpClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	NoOpClickListener(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
	}
}
