/*
 * Handles the response to a collect request. The error, progress and failure callbacks do nothing.
 * A successful result starts two background threads: one posts a collect-list refresh event, and
 * the other posts the user id with the flipped state. The userId and state given at construction
 * pass unchanged to the state-posting task.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class CollectResultCallback implements ResponseCallback<SimpleBaseBean> {
    CollectResultCallback(PersonalActivity activity, String userId, String state) {
        this.activity = activity;
        this.userId = userId;
        this.state = state;
    }

    @Override
    public void onError(Request<SimpleBaseBean> request, RequestError requesterror) {
    }

    @Override
    public void onProgress(Request<SimpleBaseBean> request, int i) {

    }

    @Override
    public void onFailure(Request<SimpleBaseBean> request)
    {
    }

    @Override
    public void onSuccess(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response)
    {
        // The new bean is replaced at once by the response result, so only the server's bean is
        // tested.
        SimpleBaseBean simplebasebean = new SimpleBaseBean();
        simplebasebean = response.getResult();
        // Only a message of exactly "success" triggers the follow-up events.
        if (simplebasebean != null && "success".equals(simplebasebean.getMessage()))
        {
            // Each event is posted from its own new thread, so the two posts have no fixed order
            // relative to each other.
            new Thread(new RefreshCollectListTask(this)).start();
            new Thread(new PostCollectStateTask(this, userId, state)).start();
        }
    }

    final PersonalActivity activity;
    private final String userId;
    private final String state;
}
