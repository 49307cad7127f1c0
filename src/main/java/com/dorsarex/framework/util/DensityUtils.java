/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.dorsarex.framework.util;

import android.content.Context;

public class DensityUtils {

	/**
	 * 屏幕宽度 in pixels.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
