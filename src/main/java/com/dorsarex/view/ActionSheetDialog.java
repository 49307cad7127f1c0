package com.dorsarex.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with a title over a list of items and a cancel button; tapping an item closes the
 * dialog and hands the item's text to the listener.
 */
public class ActionSheetDialog {

	/**
	 * No cancel listener here, so closing without a choice reports nothing.
	 */
	public static void show(Context context, String title, String[] items, ItemSelectListener listener) {
		showWithCancel(context, title, items, listener, null);
	}

	/** As show(), and cancelListener hears the dialog closed without a choice (cancel button, back key, outside). */
	public static void showWithCancel(Context context, String title, final String[] items,
			final ItemSelectListener listener, DialogInterface.OnCancelListener cancelListener) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which indexes the items array that was passed in, so the listener gets
						// that item's text.
						listener.onItemSelected(items[which]);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancel() rather than dismiss(), so that cancelListener also hears the
						// cancel button.
						dialog.cancel();
					}
				})
				.setOnCancelListener(cancelListener)
				.show();
	}
}
