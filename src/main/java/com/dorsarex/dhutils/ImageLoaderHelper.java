package com.dorsarex.dhutils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads network images through Universal Image Loader, which VehicleApp configures.
 */
public class ImageLoaderHelper {

	/**
	 * Holds no state. All work goes to the shared ImageLoader.
	 */
	private static final ImageLoaderHelper instance = new ImageLoaderHelper();

	public static ImageLoaderHelper getInstance() {
		return instance;
	}

	/**
	 * Shows the image with the loader's default options.
	 */
	public void displayImage(String url, ImageView imageView) {
		// ImageLoader must be configured first, which VehicleApp does. Otherwise it throws
		// IllegalStateException.
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	/**
	 * Shows defaultResId while loading, and in place of an empty or failed url.
	 */
	public void displayImage(String url, ImageView imageView, int defaultResId) {
		// Each call builds new options and caches in memory and on disk. RGB_565 uses half the
		// memory of ARGB_8888 but drops transparency.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultResId)
				.showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	/**
	 * Loads the image without a view and hands the bitmap to the callback on the main thread. A
	 * failed load calls nothing.
	 */
	public void loadBitmap(String url, final BitmapCallback callback) {
		// Only success is overridden, so on failure or cancel the callback never runs. Callers
		// must not wait for it.
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.onBitmapLoaded(loadedImage);
			}
		});
	}
}
