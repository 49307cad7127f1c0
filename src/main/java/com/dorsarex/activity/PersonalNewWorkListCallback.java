/*
 * Handles paged replies for PersonalNewActivity's works list and keeps works, newsPage,
 * isLoadingNews and pull-to-load in step. Failure, progress and error share one path: a later page
 * rolls newsPage back, while page 1 resets works to a two-entry head. Success updates the record
 * counters, then replaces or appends rows and decides from total versus page whether more pages
 * can be pulled. A null response takes the rollback-and-reset route and also sets pendingName to
 * "1".
 */
package com.dorsarex.activity;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class PersonalNewWorkListCallback
  implements ResponseCallback<WorkListBean>
{
  final PersonalNewActivity activity;

  PersonalNewWorkListCallback(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onFailure(Request<WorkListBean> request)
  {
    // newsPage 3 becomes 2 here. newsPage 1 is never decremented and triggers the reset instead.
    if (this.activity.newsPage > 1)
      this.activity.newsPage -= 1;
    else {
      WorkBean workBean = new WorkBean();
      // A failed first page resets the list to just the two placeholder entries.
      this.activity.works.clear();
      // The same empty WorkBean instance is added twice, so real rows always start at index 2.
      this.activity.works.add(workBean);
      this.activity.works.add(workBean);
    }
    this.activity.workAdapter.notifyDataSetChanged();
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onProgress(Request<WorkListBean> request, int errorCode)
  {
    // Same body as onFailure, so a progress callback is handled as a failed load.
    if (this.activity.newsPage > 1)
      this.activity.newsPage -= 1;
    else {
      WorkBean workBean = new WorkBean();
      this.activity.works.clear();
      this.activity.works.add(workBean);
      this.activity.works.add(workBean);
    }
    this.activity.workAdapter.notifyDataSetChanged();
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onError(Request<WorkListBean> request, RequestError e)
  {
    if (this.activity.newsPage > 1)
      this.activity.newsPage -= 1;
    else {
      WorkBean workBean = new WorkBean();
      this.activity.works.clear();
      this.activity.works.add(workBean);
      this.activity.works.add(workBean);
    }
    this.activity.workAdapter.notifyDataSetChanged();
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onSuccess(Request<WorkListBean> request, Response<WorkListBean> response)
  {
    if (response != null)
    {
      WorkListBean obj = new WorkListBean();
      obj = response.getResult();

      // The records count is turned into text by concatenating it with "" and is shown on both
      // work counters.
      this.activity.workCountTab.setText("" + obj.getRecords());

      this.activity.workTabCount.setText("" + obj.getRecords());

      ArrayList<WorkBean> workList = obj.getRows();
      if ((workList != null) && (workList.size() > 0))
      {
        // Page 1 replaces the list with the two leading entries before appending. Later pages only
        // append, and an empty rows list leaves works untouched.
        if (this.activity.newsPage == 1)
        {
          this.activity.works.clear();
          WorkBean workBean = new WorkBean();
          this.activity.works.add(workBean);
          this.activity.works.add(workBean);
        }
        this.activity.works.addAll(workList);
      }
      this.activity.listView.onRefreshComplete();
      this.activity.workAdapter.notifyDataSetChanged();
      // More pages remain while total differs from page. For example, total 5 and page 3 keep
      // pull-to-load on, while total 3 and page 3 turn it off.
      if (obj.getTotal() != obj.getPage())
      {
        this.activity.isLoadingNews = true;
        this.activity.listView.setPullLoadEnabled(true);
      }else{
        this.activity.isLoadingNews = false;
        this.activity.listView.setPullLoadEnabled(false);
      }
      this.activity.listView.onRefreshComplete();
    }else{
      if (this.activity.newsPage > 1)
        this.activity.newsPage -= 1;
      this.activity.pendingName = "1";
      WorkBean workBean = new WorkBean();
      this.activity.works.clear();
      this.activity.works.add(workBean);
      this.activity.works.add(workBean);
      this.activity.listView.onRefreshComplete();
      this.activity.workAdapter.notifyDataSetChanged();
    }

  }
}
