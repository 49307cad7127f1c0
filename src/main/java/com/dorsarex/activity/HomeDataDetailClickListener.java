/*
 * Opens DetailPageActivity for a tapped result row.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.entity.HomeDataDetailBean;

class HomeDataDetailClickListener implements OnClickListener{
	final HomeDataAdapter adapter;
	private final HomeDataDetailBean bean;
	
	HomeDataDetailClickListener(HomeDataAdapter ada,HomeDataDetailBean bean){
		this.adapter=ada;
		this.bean=bean;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.searchActivity, DetailPageActivity.class);
		// The whole bean travels as the "homeBean" extra, so HomeDataDetailBean must stay
		// Serializable or Parcelable for this call to compile.
		intent.putExtra("homeBean", bean);
		adapter.searchActivity.startActivity(intent);
	}
	
}
