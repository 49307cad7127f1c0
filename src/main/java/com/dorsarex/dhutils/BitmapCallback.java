package com.dorsarex.dhutils;

import android.graphics.Bitmap;

/**
 * Receives a bitmap that ImageLoaderHelper.loadBitmap has finished loading.
 */
public interface BitmapCallback {

	/**
	 * With this single method, the interface can be implemented by a lambda.
	 */
	void onBitmapLoaded(Bitmap bitmap);
}
