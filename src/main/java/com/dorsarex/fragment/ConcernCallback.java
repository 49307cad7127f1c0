/*
 * Applies one page of the followed-users reply to MyselfFragment's attention tab: attentionList,
 * both attention counters, concernHasMore and pull-up loading. attentionPageNumber is set by
 * PullRefreshListener before each load and read here, so page 1 rebuilds the list while later
 * pages append; the failure callbacks lower the page number again so a retry asks for the same
 * page.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class ConcernCallback implements ResponseCallback<ConcernListBean> {
  final MyselfFragment fragment;

  ConcernCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<ConcernListBean> request,
      Response<ConcernListBean> response) {
    if (response != null) {
      ConcernListBean mData = response.getResult();
      // 显示关注数
      fragment.topAttentionCount.setText(mData.getRecords() + "");// 数量
      fragment.titleAttentionCount.setText(mData.getRecords() + "");
      ArrayList<ConcernBean> concernBeans = mData.getRows();
      if (concernBeans != null && concernBeans.size() > 0) {
        // Page 1 restarts the list with two placeholder entries ahead of the rows, matching an
        // adapter such as FollowListAdapter, which draws header views at positions 0 and 1 and
        // bound rows from index 2.
        if (fragment.attentionPageNumber == 1) {
          fragment.attentionList.clear();
          ConcernBean bean = new ConcernBean();
          fragment.attentionList.add(bean);
          fragment.attentionList.add(bean);
        }
        // Later pages append, so rows from earlier pages stay in place.
        fragment.attentionList.addAll(concernBeans);
        fragment.listView.onRefreshComplete();
        fragment.attentionAdapter.notifyDataSetChanged();

        // For example total 5 and page 5 turns pull-up off and sets concernHasMore to false; page
        // 4 of 5 keeps both on.
        if (mData.getTotal() == mData.getPage()) {
          fragment.concernHasMore = false;
          fragment.listView.setPullLoadEnabled(false);
        } else {
          fragment.concernHasMore = true;
          fragment.listView.setPullLoadEnabled(true);
        }
      } else {
        // With no rows a later page is rolled back, keeping the rows loaded; an empty page 1
        // reduces the list to the two placeholders, so the tab shows as empty.
        if (fragment.attentionPageNumber > 1) {
          fragment.attentionPageNumber--;
        } else {
          ConcernBean bean = new ConcernBean();
          fragment.attentionList.clear();
          fragment.attentionList.add(bean);
          fragment.attentionList.add(bean);
        }
        // The redraw covers both cases, the rolled-back page and the list reset to placeholders.
        fragment.attentionAdapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
      }
      fragment.listView.onRefreshComplete();
    }

  }

  @Override
  public void onFailure(Request<ConcernListBean> request) {
    // A failure, an HTTP error status or an error rolls the failed page back, never below 1.
    if (fragment.attentionPageNumber > 1) {
      fragment.attentionPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

  @Override
  public void onProgress(Request<ConcernListBean> request, int progress) {
    if (fragment.attentionPageNumber > 1) {
      fragment.attentionPageNumber--;
    }
    fragment.listView.onRefreshComplete();

  }

  @Override
  public void onError(Request<ConcernListBean> request, RequestError error) {
    if (fragment.attentionPageNumber > 1) {
      fragment.attentionPageNumber--;
    }
    fragment.listView.onRefreshComplete();
  }

}
