package com.dorsarex.fragment;

import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

/**
 * Fills the concern tab, one page per reply, tracked by concernPage.
 */
class ConcernCallback implements ResponseCallback<ConcernListBean> {
  final MyselfFragment fragment;

  ConcernCallback(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Request<ConcernListBean> request,
      Response<ConcernListBean> response) {
    if (response != null) {
      ConcernListBean mData = new ConcernListBean();
      mData = response.getData();
      // 显示关注数
      fragment.concernCount.setText(mData.getRecords() + "");// 数量
      fragment.concernCountTab.setText(mData.getRecords() + "");
      ArrayList<ConcernBean> concernBeans = mData.getRows();
      if (concernBeans != null && concernBeans.size() > 0) {
        // The page 1 reset happens only when rows arrived, and the two placeholders stand in for
        // the header and tab rows.
        if (fragment.concernPage == 1) {
          fragment.concernList.clear();
          ConcernBean bean = new ConcernBean();
          fragment.concernList.add(bean);
          fragment.concernList.add(bean);
        }
        fragment.concernList.addAll(concernBeans);
        fragment.listView.r();
        fragment.concernAdapter.notifyDataSetChanged();

        // Pull-up loading is turned off once total equals page.
        if (mData.getTotal() == mData.getPage()) {
          fragment.concernHasMore = false;
          fragment.listView.setPullLoadEnabled(false);
        } else {
          fragment.concernHasMore = true;
          fragment.listView.setPullLoadEnabled(true);
        }
      } else {
        // With no rows the page is rolled back and the list is reduced to the two placeholders, so
        // the tab shows as empty.
        if (fragment.concernPage > 1) {
          fragment.concernPage--;
        }
        ConcernBean bean = new ConcernBean();
        fragment.concernList.clear();
        fragment.concernList.add(bean);
        fragment.concernList.add(bean);
        fragment.listView.r();
      }
      fragment.listView.r();
    }

  }

  @Override
  public void onStart(Request<ConcernListBean> request) {
    // Any start, progress or error event steps concernPage back once, but never below 1.
    if (fragment.concernPage > 1) {
      fragment.concernPage--;
    }
    fragment.listView.r();
  }

  @Override
  public void onProgress(Request<ConcernListBean> request, int progress) {
    if (fragment.concernPage > 1) {
      fragment.concernPage--;
    }
    fragment.listView.r();

  }

  @Override
  public void onError(Request<ConcernListBean> request, RequestError error) {
    if (fragment.concernPage > 1) {
      fragment.concernPage--;
    }
    fragment.listView.r();
  }

}
