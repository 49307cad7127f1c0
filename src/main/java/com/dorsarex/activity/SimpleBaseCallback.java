/*
 * Callback for a SimpleBaseBean reply that ignores failure, progress and error. On a "success"
 * message it reloads the works list through loadNews, unless praiseNewsFlag or praiseUserFlag is
 * "true".
 */
package com.dorsarex.activity;

import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class SimpleBaseCallback
  implements ResponseCallback<SimpleBaseBean>
{
  final PersonalNewActivity activity;

  SimpleBaseCallback(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onFailure(Request<SimpleBaseBean> request)
  {
  }

  @Override
  public void onProgress(Request<SimpleBaseBean> request, int errorCode)
  {
  }

  @Override
  public void onError(Request<SimpleBaseBean> request, RequestError e)
  {
  }

  @Override
  public void onSuccess(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response)
  {
    if (response != null)
    {
      SimpleBaseBean obj = new SimpleBaseBean();
      obj = response.getResult();
      // For example, with both flags "false" the reload runs, while either flag "true" suppresses
      // it. The constant-first message check skips the reload on a null message.
      if (("success".equals(obj.getMessage())) && (!this.activity.praiseNewsFlag.equals("true")) && (!this.activity.praiseUserFlag.equals("true")))
        this.activity.loadNews();
    }
  }
}
