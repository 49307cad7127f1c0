/*
 * Opens the detail page for one list row, passing the whole bean in the intent so the detail
 * screen does not need to fetch it.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.share.ShareHelper;

class DetailPageClickListener implements android.view.View.OnClickListener{
	final ActiveListAdapter adapter;

	DetailPageClickListener(ActiveListAdapter adapter, HomeDataDetailBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	
	private final HomeDataDetailBean bean;

	@Override
	public void onClick(View v) {
		if(!ShareHelper.isRapidClick()){
		Intent intent=new Intent();
		intent.setClass(adapter.activeActivity, DetailPageActivity.class);
		// The bean is put into the intent as an extra under "homeBean", so it must be a type the
		// Intent accepts as an extra.
		intent.putExtra("homeBean", bean);
		adapter.activeActivity.startActivity(intent);
		}
		
	}
	
}
