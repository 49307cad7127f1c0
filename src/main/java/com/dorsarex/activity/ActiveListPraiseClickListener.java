/*
 * Handles a praise tap on one list row. It checks for a network connection and a logged-in user,
 * asks the activity to send the praise request, and flips the bean's is_praise flag at once. A
 * background event then tells other subscribers about the new state.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.share.ShareHelper;

/**
 * 	点赞按钮的监听
 *
 */
class ActiveListPraiseClickListener implements android.view.View.OnClickListener{
	final ActiveListAdapter adapter;
	
	ActiveListPraiseClickListener(ActiveListAdapter adapter, HomeDataDetailBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}

	private final HomeDataDetailBean bean;

	@Override
	public void onClick(View v) {
		if(!ShareHelper.isRapidClick()){
			// With no connection, a dialog is shown, and nothing is sent or changed.
			if (NetworkUtils.isNetworkAvailable(adapter.activeActivity)) {
					
				if(VehicleApp.getInstance().getUser() == null || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
					adapter.activeActivity.openActivity(LoginActivity.class);
				} else {
					// The request is sent with the bean's flag as it stood before this tap, and
					// the flag is flipped only afterwards.
					adapter.activeActivity.requestAction("2",bean);

					// The flag moves between "0" and "1", so any value other than "0" becomes "0".
					if(bean.getIs_praise().equals("0")){
						bean.setIs_praise("1");
					}else{
						bean.setIs_praise("0");
					}
				
					// 发送点赞状态事件
					new Thread(new ActiveListPraiseEventRunnable(this, bean)).start();

				}
			} else {
				DialogUtils.showDialog(adapter.activeActivity, adapter.activeActivity.getResources().getString(R.string.network_unavailable),null);
			}
		}
		
	}

}
