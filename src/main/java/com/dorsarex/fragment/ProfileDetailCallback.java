/*
 * Receives a reply typed as DetailDataBean for MyselfFragment. onSuccess reads the result and
 * compares its message with "success" without changing the fragment, and failure, progress and
 * error are empty, so this callback neither updates views nor ends the list's refresh.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class ProfileDetailCallback implements ResponseCallback<DetailDataBean> {
  final MyselfFragment fragment;

  ProfileDetailCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<DetailDataBean> request, Response<DetailDataBean> response) {
    if (response != null) {
      DetailDataBean mData = response.getResult();

      if (mData != null && "success".equals(mData.getMessage())) {
      }
    }

  }

  @Override
  public void onFailure(Request<DetailDataBean> request) {

  }

  @Override
  public void onProgress(Request<DetailDataBean> request, int progress) {

  }

  @Override
  public void onError(Request<DetailDataBean> request, RequestError error) {

  }

}
