/*
 * Shows a short toast with the given text in the given context.
 */
package com.dorsarex.xutils.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	/**
	 * 显示短提示
	 */
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
