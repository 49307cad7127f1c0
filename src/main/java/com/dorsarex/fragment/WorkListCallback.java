/*
 * Handles the server response for one page of the works list. It stores the total record count in
 * newsCount and both labels, resets the list with two empty top entries on page 1, then appends
 * the rows, caches them when this was page 1 and sets hasMoreWorks from the page fields. An empty
 * page, failure, error or progress each step worksPageNumber back by one when it is above 1 and
 * end the refresh, so the next pull retries that page.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

/**
 *作品列表回调
 */
class WorkListCallback implements ResponseCallback<WorkListBean> {
    final MyFragment fragment;

    WorkListCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Request<WorkListBean> paramRequest, Response<WorkListBean> paramResponse) {
        if (paramResponse != null) {
            WorkListBean localNewsList = paramResponse.getResult();

            // newsCount keeps the server's total, so WorkDeleteCallback can lower it after a local
            // delete.
            fragment.newsCount = localNewsList.getRecords();
            fragment.newsNumView.setText(new StringBuilder(String.valueOf(localNewsList.getRecords())).toString());
            fragment.newsNumLabel.setText(new StringBuilder(String.valueOf(localNewsList.getRecords())).toString());

            // On page 1 the same empty WorkBean is added twice, so real works start at index 2.
            if (fragment.worksPageNumber == 1) {
                fragment.worksList.clear();
                WorkBean worksBean = new WorkBean();
                fragment.worksList.add(worksBean);
                fragment.worksList.add(worksBean);
            }
            ArrayList<WorkBean> rows = localNewsList.getRows();
            if ((rows == null) || (rows.size() <= 0)) {
                // An empty page leaves hasMoreWorks and the pull-to-load setting as they were.
                if (fragment.worksPageNumber > 1) fragment.worksPageNumber -= 1;
                fragment.pullToRefreshList.onRefreshComplete();
                fragment.worksAdapter.notifyDataSetChanged();

            } else {
                fragment.worksList.addAll(rows);

                if (fragment.worksPageNumber == 1) {
                    // Only a first-page result is handed to saveWorks; later pages are only kept
                    // in memory.
                    fragment.saveWorks(rows);
                }
                fragment.pullToRefreshList.onRefreshComplete();
                fragment.worksAdapter.notifyDataSetChanged();
                // When total equals page (for example 4 and 4), pull-to-load is turned off;
                // otherwise only hasMoreWorks becomes true and the widget keeps its current
                // setting.
                if (localNewsList.getTotal() == localNewsList.getPage()) {
                    fragment.hasMoreWorks = false;
                    fragment.pullToRefreshList.setPullLoadEnabled(false);
                } else {
                    fragment.hasMoreWorks = true;
                }
                //数据顺利加载，重置重复请求功能
                fragment.pullToRefreshList.onRefreshComplete();
            }
        }


    }

    @Override
    public void onFailure(Request<WorkListBean> paramRequest) {
        //页码减一
        if (fragment.worksPageNumber > 1) fragment.worksPageNumber -= 1;
        fragment.pullToRefreshList.onRefreshComplete();
    }

    @Override
    public void onProgress(Request<WorkListBean> paramRequest, int paramInt) {
        // Progress reports take the same rollback path as failure and error.
        if (fragment.worksPageNumber > 1) fragment.worksPageNumber -= 1;
        fragment.pullToRefreshList.onRefreshComplete();
    }

    @Override
    public void onError(Request<WorkListBean> paramRequest, RequestError paramRequestError) {
        if (fragment.worksPageNumber > 1) fragment.worksPageNumber -= 1;
        fragment.pullToRefreshList.onRefreshComplete();


    }
}
