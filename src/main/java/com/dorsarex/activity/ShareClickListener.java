/*
 * Opens a share panel for a result row: each tap builds a new SharePanel from the search activity
 * and the row's bean and shows it.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.dhutils.SharePanel;
import com.dorsarex.entity.HomeDataDetailBean;

class ShareClickListener implements OnClickListener{
	final HomeDataAdapter adapter;
	private final HomeDataDetailBean bean;
	
	ShareClickListener(HomeDataAdapter ada,HomeDataDetailBean bean){
		this.adapter=ada;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		SharePanel s=new SharePanel(adapter.searchActivity, bean);
		s.show();
	}
	
}
