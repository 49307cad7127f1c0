package com.dorsarex.xutils.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {

	/**
	 * 获取版本名称; empty when the package manager does not know the app.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// "" on this path; versionName itself can still be null if the manifest sets none.
			return "";
		}
	}
}
