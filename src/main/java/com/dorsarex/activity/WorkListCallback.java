/*
 * Applies one page of the works list response to PersonalActivity, with worksPage as the page
 * counter and workList as the adapter data. Every callback ends the pull-to-refresh animation and
 * notifies the adapter. The error, progress and failure callbacks either step a later page back or
 * reset page 1 to two empty WorkBean entries. On success, the record count goes to the works tab
 * and label, page 1 is rebuilt before rows are appended, and hasMoreWorks and pull-loading follow
 * the total-versus-page test.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class WorkListCallback implements ResponseCallback<WorkListBean> {
    WorkListCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request<WorkListBean> request, RequestError requesterror) {
        // For example, worksPage 3 becomes 2; the counter never drops below 1, because at 1 the
        // reset branch runs instead.
        if (activity.worksPage > 1) {
            activity.worksPage--;
        } else {
            WorkBean workBean = new WorkBean();
            // A failed first page resets the list to just the two leading empty entries.
            activity.workList.clear();
            activity.workList.add(workBean);
            activity.workList.add(workBean);
        }
        // Notifying here redraws the list after either the reset or the page step.
        activity.workAdapter.notifyDataSetChanged();
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onProgress(Request<WorkListBean> request, int i) {
        // Runs when the server answers with an HTTP error.
        if (activity.worksPage > 1) {
            activity.worksPage--;
        } else {
            WorkBean workBean = new WorkBean();
            activity.workList.clear();
            activity.workList.add(workBean);
            activity.workList.add(workBean);
        }
        activity.workAdapter.notifyDataSetChanged();
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onFailure(Request<WorkListBean> request)
    {
        // Runs when there is no network or the request is cancelled.
        if (activity.worksPage > 1)
        {
            activity.worksPage--;
        } else {
            WorkBean workBean = new WorkBean();
            activity.workList.clear();
            activity.workList.add(workBean);
            activity.workList.add(workBean);
        }
        activity.workAdapter.notifyDataSetChanged();
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Request<WorkListBean> request, Response<WorkListBean> response)
    {
        if (response != null)
        {
            ArrayList<WorkBean> list = null;
            WorkListBean newBean = new WorkListBean();
            newBean = response.getResult();
            // The records value is turned into text on both the works tab and label, replacing the
            // count PersonInfoCallback set from getNewsNum.
            activity.tvWorksTab.setText((new StringBuilder(String.valueOf(newBean.getRecords()))).toString());
            activity.tvWorksLabel.setText((new StringBuilder(String.valueOf(newBean.getRecords()))).toString());
            list = newBean.getRows();
            if (list != null && list.size() > 0)
            {
                if (activity.worksPage == 1)
                {
                    // first page: the list starts with two empty entries
                    activity.workList.clear();
                    WorkBean workBean = new WorkBean();
                    // One WorkBean instance fills both leading slots, so server rows start at
                    // index 2 in workList.
                    activity.workList.add(workBean);
                    activity.workList.add(workBean);
                }
                activity.workList.addAll(list);
                activity.contentList.onRefreshComplete();
                activity.workAdapter.notifyDataSetChanged();
                // Equal total and page, such as 4 and 4, clear hasMoreWorks and disable
                // pull-loading; 4 and 2 set it true and enable it.
                if (newBean.getTotal() == newBean.getPage())
                {
                    activity.hasMoreWorks = false;
                    activity.contentList.setPullLoadEnabled(false);
                } else
                {
                    activity.hasMoreWorks = true;
                    activity.contentList.setPullLoadEnabled(true);
                }
                activity.contentList.onRefreshComplete();
            } else
            {
                // An empty later page undoes the page increment; an empty first page resets the
                // list to its two empty entries.
                if (activity.worksPage > 1)
                {
                    activity.worksPage--;
                } else {
                    WorkBean workBean = new WorkBean();
                    activity.workList.clear();
                    activity.workList.add(workBean);
                    activity.workList.add(workBean);
                }
                activity.contentList.onRefreshComplete();
                // The adapter is notified on this path too, so a page-1 reset shows up even when
                // the server returned no rows.
                activity.workAdapter.notifyDataSetChanged();
            }
        }
    }

    final PersonalActivity activity;
}
