package com.dorsarex.dhutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds the one progress dialog the app shows at a time. Showing a new one first closes the one
 * before it.
 */
public class ProgressDialogUtils {

	private static final ProgressDialogUtils instance = new ProgressDialogUtils();

	/**
	 * One static dialog for the whole app. It keeps its Context until dismissed or forgotten.
	 */
	private static ProgressDialog dialog;

	public static ProgressDialogUtils getInstance() {
		return instance;
	}

	/**
	 * 显示进度框
	 */
	public static void show(String message, Context context) {
		// Cancelable by the back key, with no cancel listener.
		instance.show(message, context, true, null);
	}

	public void show(String message, Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		// The previous dialog is closed first so two never stack.
		dismiss();
		// context must be able to show a window, such as an Activity.
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		// Touching outside never cancels, even when cancelable is true.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
	}

	/**
	 * Forgets a dialog that is no longer showing (cancelled by the user), so getDialog() then
	 * returns null instead of a closed dialog.
	 */
	public static void prepare() {
		if (dialog != null && !dialog.isShowing()) {
			dialog = null;
		}
	}

	public static ProgressDialog getDialog() {
		return dialog;
	}

	/**
	 * 关闭进度框
	 */
	public static void dismiss() {
		// Only a dialog that is still showing is dismissed. The field is cleared either way.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
