package com.dorsarex.dhutils;

import android.content.Context;

public class DimenUtils {

	/**
	 * dp 转 px, rounded to the nearest pixel.
	 */
	public static int dipToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds, e.g. 11dp at density 1.5 is 16.5 + 0.5 = 17px.
		return (int) (dp * density + 0.5f);
	}
}
