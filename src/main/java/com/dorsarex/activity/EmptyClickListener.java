/*
 * Click listener whose onClick does nothing. It keeps the activity reference but never reads it.
 */
package com.dorsarex.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	EmptyClickListener(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
	}
}
