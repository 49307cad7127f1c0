/*
 * Response callback for a request that yields a DetailDataBean. Failure, progress and error are
 * ignored, and only a successful reply whose message equals "success" changes any activity state.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class CollectNewsCallback
  implements ResponseCallback<DetailDataBean>
{
  final PersonalNewActivity activity;

  CollectNewsCallback(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onFailure(Request<DetailDataBean> request)
  {
  }

  @Override
  public void onProgress(Request<DetailDataBean> request, int errorCode)
  {
  }

  @Override
  public void onError(Request<DetailDataBean> request, RequestError e)
  {
  }

  @Override
  public void onSuccess(Request<DetailDataBean> request, Response<DetailDataBean> response)
  {
    DetailDataBean obj = new DetailDataBean();
    obj = response.getResult();
    // The result is null-checked before use, and the constant-first equals keeps a null message
    // from throwing. On a match the activity's unusedText2 is set to "true" and favoriteAdapter is
    // told to redraw.
    if ((obj != null) && ("success".equals(obj.getMessage())))
    {
      this.activity.unusedText2 = "true";
      this.activity.favoriteAdapter.notifyDataSetChanged();
    }
  }
}
