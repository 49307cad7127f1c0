/*
 * Hides the soft keyboard for the window holding editText. It is a Runnable so the hide can be
 * posted or run later rather than done inline.
 */
package com.dorsarex.framework.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardRunnable implements Runnable {

	private final Context context;

	private final EditText editText;

	HideKeyboardRunnable(Context context, EditText editText) {
		this.context = context;
		this.editText = editText;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
