/*
 * Opens PersonalSettingActivity when clicked. It builds the intent from the fragment's activity
 * and starts it through the fragment, with no extras attached.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalSettingActivity;

/**
 * 打开用户设置的监听器
 * @ClassName OpenPersonalSettingListener 
 */
class OpenPersonalSettingListener implements View.OnClickListener{
	final MyFragment fragment;
	OpenPersonalSettingListener(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		Intent upIntent = new Intent(fragment.getActivity(),
				PersonalSettingActivity.class);
		fragment.startActivity(upIntent);
	}
}
