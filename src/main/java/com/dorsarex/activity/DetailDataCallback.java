/*
 * Handles the response to a follow or unfollow request. On a "success" message, it starts one
 * thread that posts a detail-refresh event and another that posts the follow state for id. The
 * type given at construction picks the state task. The error, progress and failure callbacks do
 * nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class DetailDataCallback implements ResponseCallback<DetailDataBean> {
    private final String id;
    private final int type;
    final PersonalActivity activity;
    DetailDataCallback(PersonalActivity activiy, int tye, String id) {
        this.activity = activiy;
        this.type = tye;
        this.id = id;
    }


    @Override
    public void onError(Request<DetailDataBean> request, RequestError requesterror) {
    }

    @Override
    public void onProgress(Request<DetailDataBean> request, int i) {
    }

    @Override
    public void onFailure(Request<DetailDataBean> request) {

    }

    @Override
    public void onSuccess(Request<DetailDataBean> request, Response<DetailDataBean> response) {
        if(response != null) {
            DetailDataBean result =new DetailDataBean();
            result=response.getResult();
            // Only "success" posts events.
            if(result != null &&"success".equals(result.getMessage())) {
                new Thread(new RefreshDetailTask(this)).start();
                // For example, type 0 starts PostFollowStateTask, which posts state "1"; type 1,
                // or any nonzero value, starts PostUnfollowStateTask, which posts state "0".
                if(type==0) {
                    new Thread(new PostFollowStateTask(this, id)).start();
                } else {
                    new Thread(new PostUnfollowStateTask(this, id)).start();
                }
            }
        }
    }
}
