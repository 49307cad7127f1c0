/*
 * Applies the reply to a report or delete request sent by ReportOrDeleteListener. On a "success"
 * message, a report shows 举报成功. A delete shows 操作成功, sets is_delete "1" on the comment at
 * position, resets pendingIndex to -1 and refreshes the adapter. Any other message and every
 * error, progress or failure callback show 操作失败, while a null response or result shows nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class ReportOrDeleteCallback
  implements ResponseCallback<DetailDataBean>
{
  final ReportOrDeleteListener owner;
  private final boolean isReport;
  private final Integer position;

  ReportOrDeleteCallback(ReportOrDeleteListener paramReportOrDeleteListener, boolean paramBoolean, Integer paramInteger)
  {
    owner = paramReportOrDeleteListener;
    isReport = paramBoolean;
    position = paramInteger;
  }
  
  @Override
  public void onError(Request<DetailDataBean> paramRequest, RequestError paramRequestError)
  {
    ToastUtils.show(owner.activity, "操作失败");
  }
  
  @Override
  public void onProgress(Request<DetailDataBean> paramRequest, int paramInt)
  {
    ToastUtils.show(owner.activity, "操作失败");
  }
  
  @Override
  public void onFailure(Request<DetailDataBean> paramRequest)
  {
    ToastUtils.show(owner.activity, "操作失败");
  }
  
  @Override
  public void onSuccess(Request<DetailDataBean> paramRequest, Response<DetailDataBean> paramResponse)
  {
    if (paramResponse != null)
    {
      DetailDataBean localDetailDataBean = new DetailDataBean();
      localDetailDataBean = paramResponse.getResult();
      if (localDetailDataBean != null) {
        if ("success".equals(localDetailDataBean.getMessage())) {
          if (isReport) {
            ToastUtils.show(owner.activity, "举报成功");
          } else {
            ToastUtils.show(owner.activity, "操作成功");
            
          	// The comment stays in commentList and is flagged instead of removed, so positions
          	// held by other pending callbacks still point at the same entries.
          	owner.activity.commentList.get(position).setIs_delete("1");
          	owner.activity.pendingIndex = -1;
          	owner.activity.commentAdapter.notifyDataSetChanged();
          }
        }else {
            ToastUtils.show(owner.activity, "操作失败");
        }
      }
    }
  }
}
