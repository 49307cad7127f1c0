package com.dorsarex.activity;

import android.text.TextUtils;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class PasswordChangeCallback implements ResponseCallback<SimpleBaseBean>{
	final SetSafeActivity activity;
	
	PasswordChangeCallback(SetSafeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Request<SimpleBaseBean> request,
			Response<SimpleBaseBean> response) {
		if(response!=null){
			SimpleBaseBean result = new SimpleBaseBean();
			result=response.getResult();
			if(result.getMessage().equals("success")){
				com.dorsarex.xutils.a.a.c.b(activity, "新密码设置成功");
				com.dorsarex.xutils.a.a.a.a("userpassword", activity.newPasswordInput.getText().toString().trim());
				activity.loginChecked();//登录
				
			}else{
				if(!TextUtils.isEmpty(result.getError())){
					com.dorsarex.xutils.a.a.c.b(activity, result.getError());
				}
				ProgressDialogUtils.dismiss();
			}
			
		}else{
			ProgressDialogUtils.dismiss();
		}
	}

	@Override
	public void onFailure(Request<SimpleBaseBean> request) {
		ProgressDialogUtils.dismiss();
		
	}

	@Override
	public void onError(Request<SimpleBaseBean> request, int responseCode) {
		ProgressDialogUtils.dismiss();
		
	}

	@Override
	public void onException(Request<SimpleBaseBean> request,
			RequestError requestError) {
		ProgressDialogUtils.dismiss();
		
	}

}
