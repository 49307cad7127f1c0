/*
 * Handles the result of a follow or unfollow request. Only a present result whose message equals
 * "success" triggers anything. For attentionType "2" or "3" it sends message 3 to the fragment's
 * handler, the same message a pull-down on the concern tab sends. For any type it then starts a
 * thread that posts a follow or unfollow event for targetId. Failure, progress and error callbacks
 * do nothing.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

/**
 * 尝试请求详细资料
 *
 */
class DetailDataCallback implements ResponseCallback<DetailDataBean> {

	final MyFragment fragment;
	/**
	 * A requestType of 0 posts a follow event; any other value posts the cancel event.
	 */
	private final int requestType;
	private final String targetId;
	
	DetailDataCallback(MyFragment fragment, int requestType, String targetId) {
		this.fragment = fragment;
		this.requestType = requestType;
		this.targetId = targetId;
	}

	@Override
	public void onSuccess(Request<DetailDataBean> request,
			Response<DetailDataBean> response) {
		if (response != null) {
			DetailDataBean detailDataBean = response.getResult();
			// Nothing happens unless a result is present and its message is exactly "success".
			if(detailDataBean != null){
				if ("success".equals(detailDataBean.getMessage())) {
					// attentionType "1", which concern rows set, sends no handler message, but the
					// event below is still posted.
					if (!fragment.attentionType.equals("1")) {
						if (fragment.attentionType.equals("2")) {
							fragment.handler.sendEmptyMessage(3);
						}else if (fragment.attentionType.equals("3")) {
							fragment.handler.sendEmptyMessage(3);
						}
					}
					if (requestType==0) { 
						new Thread(new PostAttentionEventRunnable(this, targetId))
							.start();
					} else { // 取消关注成功
						new Thread(new PostCancelAttentionEventRunnable(this, targetId))
							.start();
					}
				}
			}
		}
	}

	@Override
	public void onFailure(Request<DetailDataBean> request) {

	}

	@Override
	public void onProgress(Request<DetailDataBean> request, int errCode) {

	}
	
	@Override
	public void onError(Request<DetailDataBean> request, RequestError error) {
		
	}
}
