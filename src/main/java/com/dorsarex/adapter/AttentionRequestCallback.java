/*
 * Receives the response of a follow or unfollow request and, only when the parsed DetailDataBean's
 * message is "success", sends the adapter's handler a message carrying the target user id. type
 * holds the is_attention value from before the click: 0 sends what 1 and anything else sends what
 * 2, which AttentionHandler maps to states "1" and "0".
 */
package com.dorsarex.adapter;

import android.os.Message;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class AttentionRequestCallback implements ResponseCallback<DetailDataBean> {

    private final int type;

    private final String targetId;

    final NearbyPeopleAdapter adapter;

    AttentionRequestCallback(NearbyPeopleAdapter adapter, int type, String targetId) {
        this.adapter = adapter;
        this.type = type;
        this.targetId = targetId;
    }

    /**
     * Failure, progress and error callbacks do nothing, so in those cases no message reaches the
     * handler.
     */
    @Override
    public void onFailure(Request<DetailDataBean> req) {
    }

    @Override
    public void onProgress(Request<DetailDataBean> req, int progress) {
    }

    @Override
    public void onSuccess(Request<DetailDataBean> req, Response<DetailDataBean> resp) {
        if (null != resp) {
            DetailDataBean detailBean=resp.getResult();
            if (detailBean!=null&&"success".equals(detailBean.getMessage())) {
	            if (type == 0) {
					Message msg = adapter.handler.obtainMessage();  
					msg.what = 1; 
					msg.obj=targetId;
					adapter.handler.sendMessage(msg);
	            } else {
					Message msg = adapter.handler.obtainMessage();  
					msg.what = 2; 
					msg.obj=targetId;
					adapter.handler.sendMessage(msg);
	            }
            }

        }
    }

    @Override
    public void onError(Request<DetailDataBean> req, RequestError error) {

    }

}
