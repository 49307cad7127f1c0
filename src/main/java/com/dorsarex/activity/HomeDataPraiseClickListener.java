/*
 * Toggles praise on a result row: it checks the network, then sign-in, sends action "2" for the
 * bean, flips the bean's praise flag locally and broadcasts the new state from a new thread.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.util.NetworkUtils;

class HomeDataPraiseClickListener implements OnClickListener{
	final HomeDataAdapter adapter;
	private final HomeDataDetailBean bean;
	
	HomeDataPraiseClickListener(HomeDataAdapter ada,HomeDataDetailBean bean){
		this.adapter=ada;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		// Without network a dialog shows the net_error string and neither the bean nor the server
		// is touched.
		if(NetworkUtils.isNetworkAvailable(adapter.searchActivity)){//网络
			if(VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())){
				adapter.searchActivity.sendActionRequest("2", bean);
				// The flip happens after the request call; "0" becomes "1" and any other value
				// becomes "0".
				if(bean.getIs_praise().equals("0")){
					bean.setIs_praise("1");
				}else{
					bean.setIs_praise("0");
				}
				new Thread(new HomeDataPraiseEventRunnable(this, bean)).start();
			}else{
				adapter.searchActivity.openActivity(LoginActivity.class);
			}
		}else{
			DialogUtils.showDialog(adapter.searchActivity, adapter.searchActivity.getResources().getString(R.string.net_error), null);
		}
	}
}
