/*
 * Opens the personal page of the author of a list row when the avatar is tapped, ignoring rapid
 * repeat taps.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.share.ShareHelper;

class UserAvatarClickListener2 implements android.view.View.OnClickListener {
	final ActiveListAdapter adapter;

	UserAvatarClickListener2(ActiveListAdapter adapter, HomeDataDetailBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	private final HomeDataDetailBean bean;
	
	@Override
	public void onClick(View v) {
		if(!ShareHelper.isRapidClick()){
			Intent intent=new Intent(adapter.activeActivity, PersonalActivity.class);
			// Only the author's user id is passed, under the "userId" key, so the personal page
			// has to load everything else itself.
			intent.putExtra("userId", bean.getUser_id());
			adapter.activeActivity.startActivity(intent);		
			
		}
	}
}
