/*
 * Fills the six hot-word views of a SearchActivity from a HotSearchBean reply. The reply is used
 * only when it is non-null, its message is "success" and it has more than five rows. Rows 0 to 5
 * go to hotWord1 through hotWord6 in that order, and any further rows are ignored. Failure,
 * progress and error reports leave the views unchanged.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HotSearchBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class HotSearchCallback implements ResponseCallback<HotSearchBean> {

	final SearchActivity activity;

	HotSearchCallback(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onSuccess(final Request<HotSearchBean> request, final Response<HotSearchBean> response) {
		HotSearchBean list;
		if (response != null) {
			list = new HotSearchBean();
			list = response.getResult();
			// The "more than five" test covers indexes 0 to 5 below, so a reply with exactly five
			// rows updates no view at all.
			if ((list != null) && "success".equals(list.getMessage())
					&& (list.getRows() != null) && (list.getRows().length > 5)) {
				activity.hotWord1.setText(list.getRows()[0]);
				activity.hotWord2.setText(list.getRows()[1]);
				activity.hotWord3.setText(list.getRows()[2]);
				activity.hotWord4.setText(list.getRows()[3]);
				activity.hotWord5.setText(list.getRows()[4]);
				activity.hotWord6.setText(list.getRows()[5]);
			}
		}
	}

	@Override
	public void onFailure(final Request<HotSearchBean> request) {
	}
	

	@Override
	public void onProgress(final Request<HotSearchBean> request, final int arg1) {
	}
	
	@Override
	public void onError(final Request<HotSearchBean> request, final RequestError arg1) {
	}

}
