/*
 * Handles a login reply for the activity. A reply carrying a user with a non-blank name becomes
 * the stored and current user, and the screen closes. Any other reply sends the user to
 * LoginActivity with the server error. Every callback dismisses the progress dialog.
 */
package com.dorsarex.activity;

import android.text.TextUtils;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.xutils.common.util.ToastUtils;

/** The Class SetSafeLoginCallback. */
class SetSafeLoginCallback implements ResponseCallback<LoginBean> {
	final SetSafeActivity activity;

	SetSafeLoginCallback(SetSafeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request<LoginBean> request) {
		ProgressDialogUtils.dismiss();
	}

	@Override
	public void onProgress(Request<LoginBean> request, int bytesWritten) {
		ProgressDialogUtils.dismiss();
	}

	@Override
	public void onSuccess(Request<LoginBean> request, Response<LoginBean> response) {
		// The dialog is dismissed up front, so every branch below, including a null response,
		// leaves it closed.
		ProgressDialogUtils.dismiss();
		LoginBean bean;
		if (response != null) {
			bean = response.getResult();
			 if (bean.getSysUser() != null && bean.getSysUser().getName() != null && !TextUtils.isEmpty(bean.getSysUser().getName().toString().trim())) {
				// Clearing UserBean rows before the save keeps only the new user stored; the
				// app-wide user is then set to that same object.
				activity.dbHelper.deleteAll(UserBean.class);
				activity.dbHelper.save(bean.getSysUser());
				VehicleApp.getInstance().setUser(bean.getSysUser());
				activity.dbHelper.findAll(UserBean.class);
				activity.finish();
			} else {
				ToastUtils.show(activity, bean.getError() + "请重新登陆");
				activity.openActivity(LoginActivity.class);
				activity.finish();
			}

		}
	}

	@Override
	public void onError(Request<LoginBean> request, RequestError error) {
		ProgressDialogUtils.dismiss();
	}
}
