/*
 * Handles the reply to the registration submit request of a RegisterActivity. A "success" message
 * shows a success toast and finishes the activity. Any other message is toasted using the server's
 * error text, and the screen stays open. The progress dialog is dismissed after every success
 * report, and also on failure, progress and error reports.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class RegisterSuccessCallback implements ResponseCallback<SimpleBaseBean> {

	final RegisterActivity activity;

	RegisterSuccessCallback(final RegisterActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onSuccess(final Request<SimpleBaseBean> request, final Response<SimpleBaseBean> response) {
		SimpleBaseBean bean;
		if (response != null) {
			bean = response.getResult();
			if ("success".equals(bean.getMessage())) {
				ToastUtils.show(activity, "注册成功");
				activity.finish();
			} else {
				ToastUtils.show(activity, bean.getError());
				ProgressDialogUtils.dismiss();
			}
		}
		// This runs after finish() as well, so the dialog is dismissed even when the screen
		// closes.
		ProgressDialogUtils.dismiss();
	}

	@Override
	public void onFailure(final Request<SimpleBaseBean> request) {
		ProgressDialogUtils.dismiss();
	}
	

	@Override
	public void onProgress(final Request<SimpleBaseBean> request, final int arg1) {
		ProgressDialogUtils.dismiss();
	}
	
	@Override
	public void onError(final Request<SimpleBaseBean> request, final RequestError arg1) {
		ProgressDialogUtils.dismiss();
	}

}
