package com.dorsarex.xutils.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.VehicleApp;

/**
 * The app's one key-value store (saved login, cached first pages, flags), kept in the
 * SharedPreferences of the running VehicleApp.
 */
public class CacheManager {

	private static final String NAME = "cache";

	private static SharedPreferences preferences() {
		return VehicleApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void putString(String key, String value) {
		// commit() writes synchronously, so the value is on disk when this returns.
		preferences().edit().putString(key, value).commit();
	}

	/**
	 * Null when nothing is stored under the key.
	 */
	public static String getString(String key) {
		// There is no other default, so a stored null and a missing key read the same.
		return preferences().getString(key, null);
	}

	public static void putBoolean(String key, boolean value) {
		preferences().edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key) {
		// False when the key is absent, so an unset flag reads as false.
		return preferences().getBoolean(key, false);
	}
}
