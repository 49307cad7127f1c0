package com.dorsarex.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog listing options; tapping one closes the dialog and hands its index to the listener.
 */
public class OptionDialog {

	public interface OnOptionClickListener {
		/** {@code which} is the index of the tapped option. */
		void onDialogClick(int which);
	}

	/**
	 * There is no cancel button; closing without a choice never calls the listener.
	 */
	public static void show(Context context, String title, String[] options, final OnOptionClickListener listener) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setItems(options, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is an index into options.
						listener.onDialogClick(which);
					}
				})
				.show();
	}
}
