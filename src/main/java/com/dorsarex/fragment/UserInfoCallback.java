/*
 * Handles a SimpleBaseBean reply for MyselfFragment: when the message is "success" it reloads the
 * works tab through loadWorks, unless deletePraiseFlag or likeFlag is "true". onError shows a
 * toast; failure and progress do nothing.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class UserInfoCallback implements ResponseCallback<SimpleBaseBean> {
  final MyselfFragment fragment;

  UserInfoCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<SimpleBaseBean> request,
      Response<SimpleBaseBean> response) {
    if (response != null) {
      SimpleBaseBean mData = response.getResult();
      // Both flags are compared with equals, so they must be non-null here; a reload happens only
      // when neither equals "true", e.g. likeFlag "true" skips it.
      if ("success".equals(mData.getMessage())
          && !fragment.deletePraiseFlag.equals("true")
          && !fragment.likeFlag.equals("true")) {
        fragment.loadWorks();
      }
    }

  }

  @Override
  public void onFailure(Request<SimpleBaseBean> request) {
  }

  @Override
  public void onProgress(Request<SimpleBaseBean> request, int progress) {
  }

  @Override
  public void onError(Request<SimpleBaseBean> request, RequestError error) {
    ToastUtils.show(fragment.getActivity(), "请求失败");

  }

}
