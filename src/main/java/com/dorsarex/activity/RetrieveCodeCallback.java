/*
 * Handles the reply to the code request of a RetrieveActivity. It logs the reply message at debug
 * level. On "success" it starts the activity's countdown timer, which locks the send-code button;
 * otherwise it toasts the server's error text. The progress dialog is dismissed on every path,
 * including failure, progress and error reports.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class RetrieveCodeCallback implements ResponseCallback<SimpleBaseBean> {

	final RetrieveActivity activity;

	RetrieveCodeCallback(final RetrieveActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onSuccess(final Request<SimpleBaseBean> request, final Response<SimpleBaseBean> response) {
		SimpleBaseBean bean;
		if (response != null) {
			
			bean = response.getResult();
			// Appending the empty string makes a null message log as the text "null".
			LogUtils.debug("--->>", bean.getMessage() + "");
			if ("success".equals(bean.getMessage())) {
				activity.countDownTimer.start();
			} else {
				ToastUtils.show(activity, bean.getError());
				ProgressDialogUtils.dismiss();
			}
		}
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
