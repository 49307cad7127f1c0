package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for Fresco's SimpleDraweeView: an ImageView that loads the image at a Uri through
 * Universal Image Loader (initialised by VehicleApp), with its cache and default options.
 */
public class SimpleDraweeView extends ImageView {

	public SimpleDraweeView(Context context) {
		super(context);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		// Unlike Fresco's view, drawee attributes go unread here.
		super(context, attrs);
	}

	@Override
	public void setImageURI(Uri uri) {
		ImageLoader.getInstance().displayImage(uri == null ? null : uri.toString(), this);
	}
}
