/*
 * Handles the server reply to a password change on the safety settings screen. Success stores the
 * trimmed new password in the cache and moves on to the activity's login step; every other outcome
 * dismisses the progress dialog.
 */
package com.dorsarex.activity;

import android.text.TextUtils;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;
import com.dorsarex.xutils.common.util.CacheManager;

class PasswordChangeCallback implements ResponseCallback<SimpleBaseBean>{
	final SetSafeActivity activity;
	
	PasswordChangeCallback(SetSafeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Request<SimpleBaseBean> request,
			Response<SimpleBaseBean> response) {
		if(response!=null){
			SimpleBaseBean result = response.getResult();
			// Only the exact message "success" counts; comparing from the literal side sends a
			// null message to the failure branch instead of throwing.
			if("success".equals(result.getMessage())){
				ToastUtils.show(activity, "新密码设置成功");
				CacheManager.putString("userpassword", activity.newPasswordInput.getText().toString().trim());
				// The progress dialog is not dismissed on this path, unlike every other branch in
				// this callback.
				activity.loginChecked();//登录
				
			}else{
				// The server's error text is toasted only when it is non-empty.
				if(!TextUtils.isEmpty(result.getError())){
					ToastUtils.show(activity, result.getError());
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
	public void onProgress(Request<SimpleBaseBean> request, int responseCode) {
		ProgressDialogUtils.dismiss();
		
	}

	@Override
	public void onError(Request<SimpleBaseBean> request,
			RequestError requestError) {
		ProgressDialogUtils.dismiss();
		
	}

}
