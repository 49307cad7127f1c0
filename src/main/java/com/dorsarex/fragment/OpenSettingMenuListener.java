/*
 * Opens SettingActivity on click, the same screen OpenSettingListener opens. It uses an intent
 * built from the fragment's activity.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.SettingActivity;

/**
 * 打开设置的监听器
 * 
 */
class OpenSettingMenuListener implements View.OnClickListener{
	final MyFragment fragment;
	OpenSettingMenuListener(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		Intent upIntent = new Intent(fragment.getActivity(),
				SettingActivity.class);
		fragment.startActivity(upIntent);
		
	}
}
