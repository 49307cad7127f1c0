/*
 * Receives the result of a favorite toggle for one work. If the server's message is exactly
 * "success", it starts a new thread running FavoriteRefreshTask with the same work id and the
 * state that was sent. The id and state are fixed at construction, so each request needs its own
 * callback instance. Failure, error and progress do nothing, so a failed toggle sends no
 * notification.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.ResponseCallback;

/**
 收藏结果回调，成功后在子线程发送收藏状态变更通知
 */
class FavoriteCallback implements ResponseCallback<SimpleBaseBean> {
    final MyFragment fragment;
    private final String workId;
    private final String favoriteState;

    FavoriteCallback(MyFragment fragment, String workId, String favoriteState) {
        this.fragment = fragment;
        this.workId = workId;
        this.favoriteState = favoriteState;
    }

    @Override
    public void onSuccess(Request<SimpleBaseBean> paramRequest, Response<SimpleBaseBean> paramResponse) {
        SimpleBaseBean localSimpleBaseBean = new SimpleBaseBean();
        //解析返回值

        localSimpleBaseBean = paramResponse.getResult();
        // A null result or any message other than "success" skips the notification; the new bean
        // made above is always replaced before this check.
        if ((localSimpleBaseBean != null) && ("success".equals(localSimpleBaseBean.getMessage()))) {
            new Thread(new FavoriteRefreshTask(this, workId, favoriteState)).start();
        }

    }

    @Override
    public void onFailure(Request<SimpleBaseBean> paramRequest) {
    }

    @Override
    public void onProgress(Request<SimpleBaseBean> paramRequest, int paramInt) {
    }

    @Override
    public void onError(Request<SimpleBaseBean> paramRequest, RequestError paramRequestError) {
    }
}
