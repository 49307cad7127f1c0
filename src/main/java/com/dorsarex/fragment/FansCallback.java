/*
 * Applies one page of the fans reply to MyselfFragment's fans tab: fansList, both fans counters,
 * fansHasMore and pull-up loading. fansPageNumber is set by PullRefreshListener before each load;
 * on page 1 the list is rebuilt from two placeholder entries plus the rows, later pages append,
 * and the failure callbacks roll the page number back so the next pull-up retries it.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class FansCallback implements ResponseCallback<FansListBean> {
  final MyselfFragment fragment;

  FansCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<FansListBean> request, Response<FansListBean> response) {
    if (response != null) {
      FansListBean mData = response.getResult();
      // 显示粉丝数
      fragment.topFansCount.setText(mData.getRecords() + "");// 数量
      fragment.titleFansCount.setText(mData.getRecords() + "");
      ArrayList<FansBean> fansBeans = mData.getRows();
      if (fansBeans != null && fansBeans.size() > 0) {
        // On page 1 the list is cleared and restarted with the same placeholder bean twice, so the
        // rows land from index 2.
        if (fragment.fansPageNumber == 1) {
          fragment.fansList.clear();
          FansBean bean = new FansBean();
          fragment.fansList.add(bean);
          fragment.fansList.add(bean);
        }
        // Rows of later pages are appended after those already loaded.
        fragment.fansList.addAll(fansBeans);
        for (FansBean i : fragment.fansList) {
          if (!fragment.fansList.contains(i)) {
            fragment.fansList.add(i);
          }
        }
        fragment.listView.onRefreshComplete();
        fragment.fansAdapter.notifyDataSetChanged();

        // Pull-up is switched off once total equals page, e.g. total 4 on page 4; on page 2 of 4
        // it stays on and fansHasMore is true.
        if (mData.getTotal() == mData.getPage()) {
          fragment.fansHasMore = false;
          fragment.listView.setPullLoadEnabled(false);
        } else {
          fragment.fansHasMore = true;
          fragment.listView.setPullLoadEnabled(true);
        }
      } else {
        // With no rows a later page is rolled back, keeping the rows loaded; on page 1 only the
        // placeholders stay.
        if (fragment.fansPageNumber > 1) {
          fragment.fansPageNumber--;
        } else {
          FansBean bean = new FansBean();
          fragment.fansList.clear();
          fragment.fansList.add(bean);
          fragment.fansList.add(bean);
        }
        fragment.listView.onRefreshComplete();
        // The redraw shows either the unchanged list after a rollback or just the placeholders
        // after a page 1 reset.
        fragment.fansAdapter.notifyDataSetChanged();

      }
      fragment.listView.onRefreshComplete();
    }

  }

  @Override
  public void onFailure(Request<FansListBean> request) {
    // As on the other tabs, the failed page is rolled back and the refresh ends.
    if (fragment.fansPageNumber > 1) {
      fragment.fansPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

  @Override
  public void onProgress(Request<FansListBean> request, int progress) {
    if (fragment.fansPageNumber > 1) {
      fragment.fansPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

  @Override
  public void onError(Request<FansListBean> request, RequestError error) {
    if (fragment.fansPageNumber > 1) {
      fragment.fansPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

}
