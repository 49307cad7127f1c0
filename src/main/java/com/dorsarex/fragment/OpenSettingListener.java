/*
 * Opens SettingActivity when clicked. It builds the intent from the fragment's activity and starts
 * it through the fragment without extras.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.SettingActivity;

/**
 * 打开设置界面的监听器
 * @ClassName OpenSettingListener 
 */
class OpenSettingListener implements View.OnClickListener{
	final MyFragment fragment;
	OpenSettingListener(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		Intent upIntent = new Intent(fragment.getActivity(),
				SettingActivity.class);
		fragment.startActivity(upIntent);
		
	}
}
