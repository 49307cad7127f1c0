/*
 * Applies one page of comments for the detail page and keeps pageNum matching what actually
 * loaded. Errors, onProgress and failures step pageNum back (never below 1), end the refresh and
 * show 请求失败. A successful page 1 replaces the list and publishes the comment count, while later
 * pages append rows not yet listed. Pull-up is turned off once total equals page, and the list
 * layout shows only while commentList has entries.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.entity.ReviewDataBean;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

import java.util.ArrayList;

class ReviewCallback
  implements ResponseCallback<ReviewDataBean>
{
  final DetailPageActivity activity;

  ReviewCallback(DetailPageActivity paramDetailPageActivity)
  {
    activity = paramDetailPageActivity;
  }
  
  @Override
  public void onError(Request<ReviewDataBean> paramRequest, RequestError paramRequestError)
  {
    if (activity.pageNum > 1)
    {
      // Undoes the pull-up increment, so the next pull-up asks for the same page again.
      activity.pageNum -= 1;
    }
    activity.refreshListView.onRefreshComplete();
    ToastUtils.show(activity, "请求失败");
  }
  
  @Override
  public void onProgress(Request<ReviewDataBean> paramRequest, int paramInt)
  {
    if (activity.pageNum > 1)
    {
      activity.pageNum -= 1;
    }
    activity.refreshListView.onRefreshComplete();
    ToastUtils.show(activity, "请求失败");
  }
  
  @Override
  public void onFailure(Request<ReviewDataBean> paramRequest)
  {
    if (activity.pageNum > 1)
    {
      activity.pageNum -= 1;
    }
    activity.refreshListView.onRefreshComplete();
    ToastUtils.show(activity, "请求失败");
  }

  @Override
  public void onSuccess(Request<ReviewDataBean> paramRequest, Response<ReviewDataBean> paramResponse)
  {
    if (paramResponse != null)
    {
      ReviewDataBean localReviewDataBean = paramResponse.getResult();
      // 解析失败时结果为空，按无数据处理
      ArrayList<ReviewDataDetailBean> rows = localReviewDataBean != null ? localReviewDataBean.getRows() : null;
      if ((rows != null) && (rows.size() > 0))
      {
        if (activity.pageNum == 1)
        {
          if ((activity.commentList != null) && (activity.commentList.size() > 0))
          {
        	activity.commentList.clear();
            if (activity.commentAdapter != null) {
            	activity.commentAdapter.notifyDataSetChanged();
            }
          }
          activity.pendingIndex = -1;
          EventMessage localEventMessage = new EventMessage(4);
          localEventMessage.setNewsId(activity.detailBean.getId().intValue());
          // The count is read from the first row, which the size check above guarantees exists.
          localEventMessage.setCommentCount(rows.get(0).getComment_count());
          activity.postEvent(localEventMessage, "1");
        }
        for (ReviewDataDetailBean localReviewDataDetailBean : rows)
        {
          // Rows already in the list, as judged by the bean's equals, are skipped.
          if (!activity.commentList.contains(localReviewDataDetailBean)) {
        	  activity.commentList.add(localReviewDataDetailBean);
          }
        }
        // For example, total 3 with page 2 keeps pull-up on, while total 3 with page 3 turns it
        // off.
        if (localReviewDataBean.getTotal() == localReviewDataBean.getPage())
        {
          activity.refreshListView.onRefreshComplete();
          activity.refreshListView.setPullLoadEnabled(false);
        }
        else
        {
          activity.refreshListView.onRefreshComplete();
          activity.refreshListView.setPullLoadEnabled(true);
        }
      }
      else if (activity.pageNum > 1)
      {
        // An empty page past the first rolls pageNum back, so the same page is asked for next
        // time.
        activity.pageNum -= 1;
      }
      if (activity.commentList.size() > 0) {
    	activity.commentListLayout.setVisibility(View.VISIBLE);
      } else {
    	activity.commentListLayout.setVisibility(View.GONE);
      }
      // Called again so that the path with no rows also ends the refresh.
      activity.refreshListView.onRefreshComplete();
    }
  }
}
