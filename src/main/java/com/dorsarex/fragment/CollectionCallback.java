/*
 * Applies one page of the collection list reply to MyselfFragment: it fills collectList, sets both
 * collection counters, decides whether pull-up loading stays on and ends the list refresh.
 * collectPageNumber is set by PullRefreshListener before each load; onSuccess reads it to choose
 * between replacing and appending, and the failure paths lower it again so the next pull-up asks
 * for the same page.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

class CollectionCallback implements ResponseCallback<ShouCangListBean> {
  final MyselfFragment fragment;

  CollectionCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<ShouCangListBean> request, Response<ShouCangListBean> response) {
    if (response != null) {
      // Page 1 replaces the list: it is cleared and given two placeholder entries (the same bean
      // twice) ahead of the rows, so real rows start at index 2.
      if (fragment.collectPageNumber == 1) {
        fragment.collectList.clear();
        ShouCangBean bean = new ShouCangBean();
        fragment.collectList.add(bean);
        fragment.collectList.add(bean);
      }
      ShouCangListBean mData = response.getResult();

      // 显示收藏数
      fragment.topCollectCount.setText(mData.getRecords() + "");// 数量
      // Both counters show getRecords(), not the number of rows in this page.
      fragment.titleCollectCount.setText(mData.getRecords() + "");
      ArrayList<ShouCangBean> shoucangBeans = mData.getRows();
      if (shoucangBeans != null && shoucangBeans.size() > 0) {
        fragment.collectList.addAll(shoucangBeans);
        fragment.listView.onRefreshComplete();
        fragment.collectAdapter.notifyDataSetChanged();
        // Pull-up stays on until total equals page; for example total 3 with page 3 turns it off,
        // while page 2 of 3 keeps it on, and collectionHasMore mirrors the switch.
        if (mData.getTotal() == mData.getPage()) {
          fragment.collectionHasMore = false;
          fragment.listView.setPullLoadEnabled(false);
        } else {
          fragment.collectionHasMore = true;
          fragment.listView.setPullLoadEnabled(true);
        }
      } else {
        // An empty later page is rolled back, e.g. collectPageNumber 3 returns to 2, so the next
        // pull-up asks for page 3 again; page 1 stays at 1.
        if (fragment.collectPageNumber > 1) {
          fragment.collectPageNumber--;
        }
        fragment.collectAdapter.notifyDataSetChanged();
      }
      // Reached on every non-null reply, including the empty-page branch, so the pull indicator is
      // released either way.
      fragment.listView.onRefreshComplete();
    } else {
      // With a null response the list and page number are left as they were and only a toast is
      // shown.
      ToastUtils.show(fragment.getActivity(), "暂无数据");
    }
  }

  @Override
  public void onFailure(Request<ShouCangListBean> request) {
    // A failure, an HTTP error status or an error rolls the failed page back, except page 1.
    if (fragment.collectPageNumber > 1) {
      fragment.collectPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

  @Override
  public void onProgress(Request<ShouCangListBean> request, int progress) {
    if (fragment.collectPageNumber > 1) {
      fragment.collectPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

  @Override
  public void onError(Request<ShouCangListBean> request, RequestError error) {
    if (fragment.collectPageNumber > 1) {
      fragment.collectPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }
}
