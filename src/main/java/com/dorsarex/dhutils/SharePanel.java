package com.dorsarex.dhutils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorsarex.entity.HomeDataDetailBean;

/**
 * 分享面板: hands the post's text and photo link to the share apps the device has (ACTION_SEND
 * chooser).
 */
public class SharePanel {

	private final Activity activity;
	private final HomeDataDetailBean bean;

	public SharePanel(Activity activity, HomeDataDetailBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	/**
	 * 显示分享面板
	 */
	public void show() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The author's name is the subject. Some apps show it as a title.
		intent.putExtra(Intent.EXTRA_SUBJECT, bean.getUser_name());
		//只有图片的作品没有文字
		String text = TextUtils.isEmpty(bean.getNews_content()) ? "" : bean.getNews_content() + " ";
		intent.putExtra(Intent.EXTRA_TEXT, text + bean.getFile_url());
		// Shows a chooser each time, even if the user has a default share app.
		activity.startActivity(Intent.createChooser(intent, "分享到"));
	}
}
