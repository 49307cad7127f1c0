/*
 * Handles the reply to a detail-page request whose kind is given by a type string. Only a result
 * whose message equals "success" is acted on. Type "1" passes it to the activity's addComment,
 * type "3" posts an EventMessage(2) with the detail's user id and attention state, and other types
 * do nothing. Every callback, onProgress included, dismisses the progress dialog.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class DetailCallback
  implements ResponseCallback<DetailDataBean>
{
  final DetailPageActivity activity;
  /**
   * Compared with equals in onSuccess, so it must be non-null by the time a successful reply
   * arrives.
   */
  private final String type;

  DetailCallback(DetailPageActivity paramDetailPageActivity, String paramString)
  {
	activity = paramDetailPageActivity;
    type = paramString;
  }
  
  @Override
  public void onError(Request<DetailDataBean> paramRequest, RequestError paramRequestError)
  {
    ProgressDialogUtils.dismiss();
  }
  
  @Override
  public void onProgress(Request<DetailDataBean> paramRequest, int paramInt)
  {
    ProgressDialogUtils.dismiss();
  }
  
  @Override
  public void onFailure(Request<DetailDataBean> paramRequest)
  {
    ProgressDialogUtils.dismiss();
  }
  
  @Override
  public void onSuccess(Request<DetailDataBean> paramRequest, Response<DetailDataBean> paramResponse)
  {
    if (paramResponse != null)
    {
      DetailDataBean localDetailDataBean = new DetailDataBean();
      localDetailDataBean = paramResponse.getResult();
      if ((localDetailDataBean != null) && ("success".equals(localDetailDataBean.getMessage()))) {
        if (this.type.equals("1")) {
          activity.addComment(localDetailDataBean);
        } else if (!this.type.equals("2") && this.type.equals("3"))
        {
          // Its fields come from the activity's detailBean rather than from the reply, so
          // detailBean must already be loaded.
          EventMessage localEventMessage = new EventMessage(2);
          localEventMessage.setUserId(this.activity.detailBean.getUser_id());
          localEventMessage.setState(this.activity.detailBean.getIs_attention());
          this.activity.postEvent(localEventMessage, "1");
        }
      }
    }
    ProgressDialogUtils.dismiss();
  }
}
