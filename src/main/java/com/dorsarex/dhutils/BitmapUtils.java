package com.dorsarex.dhutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

	/**
	 * Edge in pixels that the thumbnails of decodeSampledFile are sampled down towards.
	 */
	private static final int THUMBNAIL_SIZE = 240;

	/**
	 * The centre square of the bitmap, scaled to size x size. A size of 0 or less (a view not laid
	 * out yet) keeps the square at its own size.
	 */
	public static Bitmap cropToSquare(Bitmap bitmap, int size) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// For example, a 400x300 bitmap gives side 300 and offsets (50, 0).
		int side = Math.min(width, height);
		Bitmap square = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2,
				side, side);
		// If the square already has the wanted size, it is returned without a second scaled copy.
		if (size > 0 && size != side) {
			return Bitmap.createScaledBitmap(square, size, size, true);
		}
		return square;
	}

	/**
	 * 按缩略图尺寸读取本地图片
	 */
	public static Bitmap decodeSampledFile(String path) throws IOException {
		// A missing path or a directory gives FileNotFoundException before any decoding.
		if (!new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		Bitmap bitmap = decodeSampled(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
		if (bitmap == null) {
			throw new IOException("not an image: " + path);
		}
		return bitmap;
	}

	/**
	 * Reads a local image sampled down to about the screen size; null when it cannot be read.
	 */
	public static Bitmap decodeSampledFileForView(String path, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return decodeSampled(path, metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Decodes with the largest power-of-two sample size that keeps both edges at or above the
	 * requested ones.
	 */
	private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size. If the file cannot be read, the dimensions are
		// unusable, the loop leaves sampleSize at 1, and the second decode returns null.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// For example, a 2000x1500 image with a 240 request stops at 4 (500x375). 8 would give 187
		// rows, below 240.
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
