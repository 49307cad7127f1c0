/*
 * Applies one page of the concern list response to PersonalActivity, with fansPage as the page
 * counter and concernList as the adapter data. The error, progress and failure callbacks each step
 * fansPage back when it is above 1 and end the pull-to-refresh animation. On success, the record
 * count is written to the collect tab and label. For page 1, the list is rebuilt with two leading
 * empty entries before rows are appended. Then hasMoreFans and pull-loading are set by comparing
 * total with page.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class ConcernListCallback implements ResponseCallback<ConcernListBean> {
    ConcernListCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request<ConcernListBean> request, RequestError requesterror) {
        // Stepping back only above 1 keeps fansPage at least 1: for example, 3 becomes 2, while 1
        // stays 1.
        if (activity.fansPage > 1) {
            activity.fansPage--;
        }
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onProgress(Request<ConcernListBean> request, int i) {
        if (activity.fansPage > 1) {
            activity.fansPage--;
        }
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onFailure(Request<ConcernListBean> request)
    {
        if (activity.fansPage > 1)
        {
            activity.fansPage--;
        }
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Request<ConcernListBean> request, Response<ConcernListBean> response)
    {
        if (response != null)
        {
            ArrayList<ConcernBean> list = null;
            ConcernListBean concernlistbean = new ConcernListBean();
            concernlistbean = response.getResult();
            // The record count is turned into text and shown on both the tab and label views,
            // replacing the attention count that PersonInfoCallback wrote there.
            activity.tvCollectTab.setText((new StringBuilder(String.valueOf(concernlistbean.getRecords()))).toString());
            activity.tvCollectLabel.setText((new StringBuilder(String.valueOf(concernlistbean.getRecords()))).toString());
            list = concernlistbean.getRows();
            if (list != null && list.size() > 0)
            {
                if (activity.fansPage == 1)
                {
                    activity.concernList.clear();
                    // One ConcernBean instance fills both leading slots, so rows from the server
                    // start at index 2 in concernList.
                    ConcernBean concernBean = new ConcernBean();
                    activity.concernList.add(concernBean);
                    activity.concernList.add(concernBean);
                }
                activity.concernList.addAll(list);
                activity.contentList.onRefreshComplete();
                activity.concernAdapter.notifyDataSetChanged();
                // Equal values end paging: total 3 and page 3 set hasMoreFans false and disable
                // pull-loading, while total 3 and page 2 set both on.
                if (concernlistbean.getTotal() == concernlistbean.getPage())
                {
                    activity.hasMoreFans = false;
                    activity.contentList.setPullLoadEnabled(false);
                } else
                {
                    activity.hasMoreFans = true;
                    activity.contentList.setPullLoadEnabled(true);
                }
            } else
            {
                // An empty later page steps the page back; an empty first page sets bioText to "1"
                // and resets the list to the two empty entries without notifying the adapter.
                if (activity.fansPage > 1)
                {
                    activity.fansPage--;
                } else {
                    activity.bioText = "1";
                    ConcernBean concernBean = new ConcernBean();
                    activity.concernList.clear();
                    activity.concernList.add(concernBean);
                    activity.concernList.add(concernBean);
                }
                activity.contentList.onRefreshComplete();
            }
            // This ends the refresh animation on every success path, including the empty-rows
            // branch.
            activity.contentList.onRefreshComplete();
        }
    }

    final PersonalActivity activity;
}
