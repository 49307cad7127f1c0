package com.dorsarex.dhutils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of a multi-image upload: a horizontal bar for the current image, with a
 * message naming which image is being sent.
 */
public class UploadProgressDialog extends ProgressDialog {

	/**
	 * Style, maximum and progress are left to the caller. Only the starting message is set here.
	 */
	public UploadProgressDialog(Context context) {
		super(context);
		// A message set only after show() stays hidden unless one was there when the dialog was
		// built, so it starts with an empty one.
		setMessage("");
	}
}
