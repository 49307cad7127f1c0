/*
 * Click listener whose onClick ignores both the clicked view and the fragment it holds, so a click
 * has no effect.
 */
package com.dorsarex.fragment;

import android.view.View;

/**
 * 空的点击监听器，点击时不做任何处理
 * @ClassName NoOpClickListener 
 */
class NoOpClickListener implements View.OnClickListener{
	final MyFragment fragment;
	NoOpClickListener(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
	}
}
