/*
 * Receives a loaded bitmap and shows it in the held ImageView, cropped to a square at the view's
 * current width.
 */
package com.dorsarex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorsarex.dhutils.BitmapCallback;
import com.dorsarex.dhutils.BitmapUtils;

class AvatarLoadCallback implements BitmapCallback {

	final PersonalActivity activity;
	private final ImageView imageView;

	AvatarLoadCallback(PersonalActivity personalactivity, ImageView imageview) {
		this.activity = personalactivity;
		imageView = imageview;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		// The crop side is read from the view at delivery time, and getWidth() returns 0 before
		// the view has been laid out.
		imageView.setImageBitmap(BitmapUtils.cropToSquare(bitmap,
				imageView.getWidth()));
	}
}
