/*
 * Offers two static helpers. One asks ConnectivityManager whether the active network is connected.
 * The other posts a keyboard-hiding task to the main looper, so it runs after the current event.
 */
package com.dorsarex.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

public class NetworkUtils {

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * 隐藏软键盘, on the main thread after the current event has been handled.
	 */
	public static void hideSoftInput(Context context, EditText editText) {
		new Handler(Looper.getMainLooper()).post(new HideKeyboardRunnable(context, editText));
	}
}
