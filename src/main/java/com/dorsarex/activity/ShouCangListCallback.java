/*
 * Handles paged replies for the favorites list and updates favorites, collectPage,
 * isLoadingCollect and pull-to-load. Failure, progress and error only roll a later page back and
 * end the refresh, leaving favorites unchanged. On success, page 1 first resets favorites to two
 * leading empty entries, then rows are appended and further loading stays on while total differs
 * from page. An empty page sets pendingCity to "1" and rolls collectPage back. A null response
 * shows a no-data toast.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

class ShouCangListCallback
  implements ResponseCallback<ShouCangListBean>
{
  final PersonalNewActivity activity;

  ShouCangListCallback(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onFailure(Request<ShouCangListBean> request)
  {
    // No reset happens on page 1 here. Only a collectPage above 1 is decremented, e.g. 4 becomes
    // 3.
    if (this.activity.collectPage > 1)
      this.activity.collectPage -= 1;
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onProgress(Request<ShouCangListBean> request, int errorCode)
  {
    if (this.activity.collectPage > 1)
      this.activity.collectPage -= 1;
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onError(Request<ShouCangListBean> request, RequestError e)
  {
    if (this.activity.collectPage > 1)
      this.activity.collectPage -= 1;
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onSuccess(Request<ShouCangListBean> request, Response<ShouCangListBean> response)
  {
    if (response != null)
    {
      // The reset runs before the result is read, so a page-1 reply with no rows still leaves the
      // two empty entries in favorites.
      if (this.activity.collectPage == 1)
      {
        this.activity.favorites.clear();
        ShouCangBean workBean = new ShouCangBean();
        this.activity.favorites.add(workBean);
        this.activity.favorites.add(workBean);
      }
      ShouCangListBean obj = new ShouCangListBean();
      obj = response.getResult();

      // The records count goes to concernCountTab and concernTabCount, the same widgets the
      // person-info callback fills with the collect count.
      this.activity.concernCountTab.setText("" + obj.getRecords());

      this.activity.concernTabCount.setText("" + obj.getRecords());

      ArrayList<ShouCangBean> collectList = obj.getRows();
      if ((collectList != null) && (collectList.size() > 0))
      {
        this.activity.favorites.addAll(collectList);
        this.activity.listView.onRefreshComplete();
        this.activity.favoriteAdapter.notifyDataSetChanged();
        if (obj.getTotal() != obj.getPage())
        {
          this.activity.isLoadingCollect = true;
          this.activity.listView.setPullLoadEnabled(true);
        }else{
          this.activity.isLoadingCollect = false;
          this.activity.listView.setPullLoadEnabled(false);
        }
      }else{
        this.activity.pendingCity = "1";
        if(this.activity.collectPage>1){
          this.activity.collectPage -= 1;
        }
        this.activity.favoriteAdapter.notifyDataSetChanged();
      }
      this.activity.listView.onRefreshComplete();
    }else{
      ToastUtils.show(this.activity, "暂无数据");
    }
  }
}
