/*
 * Opens MessageActivity when clicked. It builds the intent from the fragment's activity and starts
 * it through the fragment.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.MessageActivity;

/**
 * 打开用户消息的监听器
 * 
 */
class OpenMessageListener implements View.OnClickListener{
	final MyFragment fragment;
	OpenMessageListener(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		Intent upIntent = new Intent(fragment.getActivity(),
				MessageActivity.class);
		fragment.startActivity(upIntent);
	}
}
