/*
 * Handles the server response for one page of the favorites list on MyFragment. On success it
 * rebuilds or extends fragment.collectList, shows the total count in two labels, caches the first
 * page through saveCollects and turns pull-to-load on or off from the page numbers in the
 * response. All state lives on the fragment; this callback reads collectPageNumber and writes the
 * list, hasMoreCollects and the refresh widget. Failure, error and progress all step
 * collectPageNumber back by one when it is above 1 and end the refresh, so a later pull asks for
 * the same page again.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

/**
 * 收藏列表回调
 */
class CollectionListCallback implements ResponseCallback<ShouCangListBean> {
    final MyFragment fragment;

    CollectionListCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Request<ShouCangListBean> paramRequest, Response<ShouCangListBean> paramResponse) {
        if (paramResponse != null) {
            // Page 1 means a fresh load, so the list is emptied and the same empty ShouCangBean is
            // added twice at positions 0 and 1; real favorites therefore start at index 2.
            if (fragment.collectPageNumber == 1) {
                fragment.collectList.clear();
                ShouCangBean introBean = new ShouCangBean();
                fragment.collectList.add(introBean);
                fragment.collectList.add(introBean);
            }

            ShouCangListBean shouCangListBean = paramResponse.getResult();

            // Both labels show the server's total record count, not the size of this page: 37
            // favorites are shown even when only 10 rows arrived.
            fragment.collectNumView.setText(new StringBuilder(String.valueOf(shouCangListBean.getRecords())).toString());
            fragment.collectNumLabel.setText(new StringBuilder(String.valueOf(shouCangListBean.getRecords())).toString());
            ArrayList<ShouCangBean> rows = shouCangListBean.getRows();

            if ((rows != null) && (rows.size() > 0)) {
                //数据顺利加载
                fragment.collectList.addAll(rows);
                // Only a first-page result is handed to saveCollects; later pages are only
                // appended to the in-memory list.
                if (fragment.collectPageNumber == 1) {
                    fragment.saveCollects(rows);
                }

                fragment.pullToRefreshList.onRefreshComplete();
                fragment.collectAdapter.notifyDataSetChanged();
                // When the response's total equals its page (for example total 3, page 3) this was
                // the last page, so loading more is switched off; any other pair turns it back on.
                if (shouCangListBean.getTotal() == shouCangListBean.getPage()) {
                    fragment.hasMoreCollects = false;
                    fragment.pullToRefreshList.setPullLoadEnabled(false);
                } else {
                    fragment.hasMoreCollects = true;
                    fragment.pullToRefreshList.setPullLoadEnabled(true);
                }

            } else {
                //若没有数据，清空本地数据库，页码递减一
                fragment.database.deleteAll(ShouCangBean.class);
                // An empty page N above 1 steps the counter back to N-1, so the next pull requests
                // N again; page 1 stays at 1.
                if (fragment.collectPageNumber > 1) {
                    fragment.collectPageNumber -= 1;
                }

            }
            //结束刷新并更新列表
            fragment.pullToRefreshList.onRefreshComplete();
            // This runs after both branches, so on the data branch onRefreshComplete and
            // notifyDataSetChanged are each called a second time.
            fragment.collectAdapter.notifyDataSetChanged();
        } else {
            // A null response only shows a toast; the list, page counter and refresh widget are
            // left as they were.
            ToastUtils.show(fragment.getActivity(), "暂无数据");
        }

    }

    @Override
    public void onFailure(Request<ShouCangListBean> paramRequest) {
        //页码减一
        if (fragment.collectPageNumber > 1) {
            fragment.collectPageNumber -= 1;
        }
        fragment.pullToRefreshList.onRefreshComplete();
    }

    /**
     * Progress reports take the same rollback path as failure and error.
     */
    @Override
    public void onProgress(Request<ShouCangListBean> paramRequest, int paramInt) {
        if (fragment.collectPageNumber > 1) {
            fragment.collectPageNumber -= 1;
        }
        fragment.pullToRefreshList.onRefreshComplete();
    }

    @Override
    public void onError(Request<ShouCangListBean> paramRequest, RequestError paramRequestError) {
        if (fragment.collectPageNumber > 1) {
            fragment.collectPageNumber -= 1;
        }

        fragment.pullToRefreshList.onRefreshComplete();

    }
}
