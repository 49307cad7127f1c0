/*
 * Applies the reply to a praise toggle on one comment. On a "success" message it flips is_praise
 * on the commentList entry at position, moves that entry's praise_count string by one and
 * refreshes the adapter. Errors, onProgress and a null result show 操作失败. A non-success message or
 * a null response changes nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class PraiseCallback
  implements ResponseCallback<DetailDataBean>
{
  final DetailPageActivity activity;
  private final ReviewDataDetailBean bean;
  /**
   * Index into activity.commentList. The get call unboxes it, so it must be non-null and still in
   * range when the reply arrives.
   */
  private final Integer position;

  PraiseCallback(DetailPageActivity paramDetailPageActivity, ReviewDataDetailBean paramReviewDataDetailBean, Integer paramInteger)
  {
    activity = paramDetailPageActivity;
    bean = paramReviewDataDetailBean;
    position = paramInteger;
  }
  
  @Override
  public void onError(Request<DetailDataBean> paramRequest, RequestError paramRequestError)
  {
    ToastUtils.show(activity, "操作失败");
  }
  
  @Override
  public void onProgress(Request<DetailDataBean> paramRequest, int paramInt)
  {
    ToastUtils.show(activity, "操作失败");
  }
  
  @Override
  public void onFailure(Request<DetailDataBean> paramRequest)
  {
    ToastUtils.show(activity, "操作失败");
  }
  
  @Override
  public void onSuccess(Request<DetailDataBean> paramRequest, Response<DetailDataBean> paramResponse)
  {
    if (paramResponse != null)
    {
      DetailDataBean localDetailDataBean = new DetailDataBean();
      localDetailDataBean = paramResponse.getResult();
      if (localDetailDataBean != null)
      {
        if ("success".equals(localDetailDataBean.getMessage()))
        {
          // The direction comes from the bean captured with the request, while the changes go to
          // the list entry at position, so both must refer to the same comment.
          if (bean.getIs_praise().equals("0"))
          {
            activity.commentList.get(position).setIs_praise("1");
            // The count is a string: "4" parses to 4, becomes 5 and is written back as "5". A
            // non-numeric value throws NumberFormatException.
            activity.commentList.get(position).setPraise_count(String.valueOf(1 + Integer.parseInt(activity.commentList.get(position).getPraise_count())));
          }
          else
          {
            activity.commentList.get(position).setIs_praise("0");
            activity.commentList.get(position).setPraise_count(String.valueOf(-1 + Integer.parseInt(activity.commentList.get(position).getPraise_count())));
          }
          activity.commentAdapter.notifyDataSetChanged();
        }
      }else {
          ToastUtils.show(activity, "操作失败");
      }
    }
  }
}
