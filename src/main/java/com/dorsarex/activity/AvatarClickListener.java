/*
 * Opens the author's personal page when a result row's avatar is tapped, starting PersonalActivity
 * from the adapter's search activity with the bean's user id as the "userId" extra.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.entity.HomeDataDetailBean;

class AvatarClickListener implements OnClickListener{
	final HomeDataAdapter adapter;
	private final HomeDataDetailBean bean;
	
	AvatarClickListener(HomeDataAdapter ada,HomeDataDetailBean bean){
		this.adapter=ada;
		this.bean=bean;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.searchActivity,PersonalActivity.class);
		intent.putExtra("userId", this.bean.getUser_id());
		adapter.searchActivity.startActivity(intent);
	}
	
}
