package com.dorsarex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorsarex.dhutils.BitmapCallback;
import com.dorsarex.dhutils.BitmapUtils;

// 内部类 AvatarImageCallback，实现 BitmapCallback 接口，用于处理头像图片加载完成后的操作
class AvatarImageCallback implements BitmapCallback {

	/**
	 * Stored but not used when the bitmap arrives.
	 */
	final PersonalNewActivity activity;  // 对外部 PersonalNewActivity 实例的引用
	/**
	 * The target view; its width at load time sets the cropped size.
	 */
	private final ImageView imageView;  // 绑定的 ImageView，用于显示头像

	AvatarImageCallback(final PersonalNewActivity activity, final ImageView imageView) {
		// Both references are only stored; the crop happens in onBitmapLoaded.
		this.activity = activity;
		// The image is sized to this view's width when it loads.
		this.imageView = imageView;
	}
	
	/**
	 * 回调函数，在头像图片加载完成后被调用
	 * @param bitmap 加载完成的图片对象
	 */
	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		// 按 ImageView 的宽度处理图片
		Bitmap roundBitmap = BitmapUtils.cropToSquare(bitmap, imageView.getWidth());
		// 设置图片到 ImageView
		imageView.setImageBitmap(roundBitmap);
	}
}
