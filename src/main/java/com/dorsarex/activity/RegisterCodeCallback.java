/*
 * Handles the reply to the registration code request of a RegisterActivity. On a "success" message
 * it starts the activity's countdown timer, which locks the send-code button. Any other message is
 * toasted using the server's error text. The progress dialog is dismissed on every outcome,
 * including failure, progress and error reports.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class RegisterCodeCallback implements ResponseCallback<SimpleBaseBean> {

	final RegisterActivity activity;

	RegisterCodeCallback(final RegisterActivity aActivity) {
		activity = aActivity;}
	
	@Override
	public void onSuccess(final Request<SimpleBaseBean> request, final Response<SimpleBaseBean> response) {
		SimpleBaseBean bean;
		if (response != null) {
			
			bean = response.getResult();
			if ("success".equals(bean.getMessage())) {
				activity.countDownTimer.start();
			} else {
				ToastUtils.show(activity, bean.getError());
				ProgressDialogUtils.dismiss();
			}
		}
		// This runs after both branches and when the response is null, so the dialog always closes
		// once onSuccess returns.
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
