/*
 * Reacts only to a successful collect reply: the DetailDataBean result comes from the request
 * pipeline, and the callback writes straight into fields of the MyselfFragment it was built with.
 * The failure, progress and error callbacks are empty, so collectResult keeps its earlier value
 * when the request does not succeed.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

/**
 * On a "success" reply to the collect request, sets collectResult to "true" and redraws the collection list.
 */
class CollectResultCallback implements ResponseCallback<DetailDataBean> {
  final MyselfFragment fragment;

  CollectResultCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<DetailDataBean> request,
      Response<DetailDataBean> response) {
    DetailDataBean mData = response.getResult();
    // The null check covers an empty reply body, which the parsers here turn into null; the
    // message must equal "success" exactly, with case counted.
    if (mData != null && "success".equals(mData.getMessage())) {
      fragment.collectResult = "true";
      // The adapter is told to redraw because collectResult lives on the fragment, outside the
      // adapter's own items.
      fragment.collectAdapter.notifyDataSetChanged();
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
