/*
 * Handles a tap on the follow icon: a signed-in user with a non-empty id triggers the search
 * activity's action request with code "3" for the bean, and anyone else is sent to LoginActivity.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.HomeDataDetailBean;

class HomeDataAttentionClickListener implements OnClickListener{
	final HomeDataAdapter adapter;
	private final HomeDataDetailBean bean;
	
	HomeDataAttentionClickListener(HomeDataAdapter ada,HomeDataDetailBean bean){
		this.adapter=ada;
		this.bean=bean;
	}
	@Override
	public void onClick(View v) {
		if(VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())){
			adapter.searchActivity.sendActionRequest("3", bean);
		}else{
			adapter.searchActivity.openActivity(LoginActivity.class);
		}
	}
	
}
