/*
 * Sends the follow action for a row's author once the tap passes the rapid-click check, and sends
 * a guest to the login screen first.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.share.ShareHelper;

class ActiveListAttentionClickListener implements android.view.View.OnClickListener{
	final ActiveListAdapter adapter;

	ActiveListAttentionClickListener(ActiveListAdapter adapter, HomeDataDetailBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	
	private final HomeDataDetailBean bean;

	@Override
	public void onClick(View v) {
	if(!ShareHelper.isRapidClick()){
		if(VehicleApp.getInstance().getUser() == null || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			adapter.activeActivity.openActivity(LoginActivity.class);
		} else {
			// Action code "3" goes to the activity with the bean, and the activity builds and
			// sends the request.
			adapter.activeActivity.requestAction("3",bean);
		}
		}
	}
}
