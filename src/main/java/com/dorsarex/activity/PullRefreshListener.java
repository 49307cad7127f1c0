/*
 * Pull-to-refresh handler for the comment list. Pulling up advances pageNum to the next page and
 * pulling down resets it to 1, in each case before calling loadComments. ReviewCallback steps
 * pageNum back when a later page fails or comes back empty.
 */
package com.dorsarex.activity;

import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener
  implements OnRefreshListener<ListView>
{
  final DetailPageActivity activity;

  PullRefreshListener(DetailPageActivity paramDetailPageActivity)
  {
    activity = paramDetailPageActivity;
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> arg1)
  {
    activity.pageNum = (1 + activity.pageNum);
    activity.loadComments();
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> arg1)
  {
    activity.pageNum = 1;
    activity.loadComments();
  }
}
