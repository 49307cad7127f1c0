/*
 * Static logging helpers that forward to android.util.Log only when logging is enabled and the
 * requested priority is at or above the minimum level. With the level set to VERBOSE, every call
 * passes.
 */
package com.dorsarex.framework.log;

import android.util.Log;

public class LogUtils {

	private static int level = Log.VERBOSE;

	private static boolean enabled = true;

	public static boolean isLoggable(int level) {
		// For example, DEBUG (3) passes against VERBOSE (2), and any call fails if enabled is
		// false.
		return enabled && level >= LogUtils.level;
	}

	public static void verbose(String tag, String message) {
		if (isLoggable(Log.VERBOSE)) {
			Log.v(tag, message);
		}
	}

	public static void debug(String tag, String message) {
		if (isLoggable(Log.DEBUG)) {
			Log.d(tag, message);
		}
	}

	public static void info(String tag, String message) {
		if (isLoggable(Log.INFO)) {
			// The call is gated at INFO, but the message is written with Log.d.
			Log.d(tag, message);
		}
	}

	public static void error(String message) {
		if (isLoggable(Log.ERROR)) {
			// This overload uses a fixed tag.
			Log.e("--->>", message);
		}
	}
	
	public static void error(String tag, String message) {
		if (isLoggable(Log.ERROR)) {
			Log.e(tag, message);
		}
	}

	public static void error(String tag, String message, Throwable throwable) {
		if (isLoggable(Log.ERROR)) {
			Log.e(tag, message, throwable);
		}
	}

}
