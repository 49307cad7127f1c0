/*
 * Closes the PersonalNewActivity that was passed to the constructor by calling finish on it when
 * the bound view is clicked.
 */
package com.dorsarex.activity;

import android.view.View;

// 内部类，实现 View.OnClickListener 接口，处理返回按钮的点击事件
class BackClickListener3 implements View.OnClickListener {

	final PersonalNewActivity activity;  // 注入的外部 Activity 实例

	BackClickListener3(final PersonalNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
