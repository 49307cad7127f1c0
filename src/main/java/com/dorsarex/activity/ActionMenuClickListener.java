/*
 * Opens the share panel for the list item's bean when the item's comment area is clicked; the
 * adapter attaches it to that area for each row it binds.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.dhutils.SharePanel;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.share.ShareHelper;

class ActionMenuClickListener implements android.view.View.OnClickListener {
	final ActiveListAdapter adapter;
	
	ActionMenuClickListener(ActiveListAdapter adapter, HomeDataDetailBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	
	private final HomeDataDetailBean bean; 
	
	
	@Override
	public void onClick(View v) {
		// Taps that ShareHelper reports as too close to the last one are ignored, so a double tap
		// cannot open two panels.
		if(!ShareHelper.isRapidClick()){
			SharePanel page = new SharePanel(adapter.activeActivity, bean);
			page.show();	
		}
		
	}

}
