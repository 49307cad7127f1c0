/*
 * Text watcher that shows the RetrieveActivity clearPasswordIcon while the watched text is
 * non-empty. When the text is empty it hides the icon with GONE, so the icon takes no layout
 * space. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.dorsarex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RetrieveNewPasswordWatcher implements TextWatcher {
	final RetrieveActivity activity;
	RetrieveNewPasswordWatcher(final RetrieveActivity aActivity) {
		activity = aActivity;
	}
	@Override
	public void afterTextChanged(final Editable arg0) {
	}

	@Override
	public void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int arg1, final int arg2, final int arg3) {
		if (s.length() > 0) {
			activity.clearPasswordIcon.setVisibility(View.VISIBLE);
		} else {
			activity.clearPasswordIcon.setVisibility(View.GONE);
		}
	}
}
