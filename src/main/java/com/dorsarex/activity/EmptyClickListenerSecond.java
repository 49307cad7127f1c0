package com.dorsarex.activity;

import android.view.View;

/**
 * 另一个空点击监听器
 * 点击时不做任何处理
 */
class EmptyClickListenerSecond implements View.OnClickListener {
  
	/**
	 * Stored only; the click does nothing.
	 */
	final PersonalNewActivity activity;  // 存储传入的 PersonalNewActivity 实例

	/**
	 * 构造函数，初始化 EmptyClickListenerSecond 所需的 PersonalNewActivity 实例
	 * @param activity 对应的 PersonalNewActivity 实例
	 */
	EmptyClickListenerSecond(final PersonalNewActivity activity) {
		// Only kept; the click handler never uses it.
		this.activity = activity;  // 保存 PersonalNewActivity 引用
	}

	/**
	 * 重写 View.OnClickListener 接口的方法，当点击事件发生时会调用该方法
	 * @param v 被点击的视图
	 */
	@Override
	public void onClick(View v) {
	}
}
