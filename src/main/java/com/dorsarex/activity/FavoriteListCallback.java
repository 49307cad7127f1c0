/*
 * Applies one page of the favorite list response to PersonalActivity, with collectPage as the page
 * counter and favoriteList as the adapter data. The error, progress and failure callbacks step
 * collectPage back when it is above 1 and end the refresh. On success, page 1 is rebuilt first,
 * the record count goes to the news tab and label, rows are appended, and hasMoreCollects and
 * pull-loading follow the total-versus-page test. A null response only shows a toast.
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

class FavoriteListCallback implements ResponseCallback<ShouCangListBean>{
    FavoriteListCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request<ShouCangListBean> request, RequestError requesterror)
    {
        // Decrementing only above 1 keeps collectPage at least 1: 2 becomes 1, while 1 stays 1.
        if (activity.collectPage > 1)
        {
            activity.collectPage--;
        }
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onProgress(Request<ShouCangListBean> request, int i)
    {
        if (activity.collectPage > 1)
        {
            activity.collectPage--;
        }
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onFailure(Request<ShouCangListBean> request)
    {
        if (activity.collectPage > 1)
        {
            activity.collectPage--;
        }
        activity.contentList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Request<ShouCangListBean> request, Response<ShouCangListBean> response)
    {
        if (response != null)
        {
            // Unlike the other lists, page 1 is reset before checking for rows, so an empty first
            // page leaves only the two empty entries.
            if (activity.collectPage == 1)
            {
                activity.favoriteList.clear();
                // The same ShouCangBean instance fills both leading slots, so server rows start at
                // index 2.
                ShouCangBean nullBean = new ShouCangBean();
                activity.favoriteList.add(nullBean);
                activity.favoriteList.add(nullBean);
            }
            ArrayList<ShouCangBean> list = null;
            ShouCangListBean shoucangbean = new ShouCangListBean();
            shoucangbean = response.getResult();
            // The records value overwrites the collect count that PersonInfoCallback wrote to the
            // news tab and label.
            activity.tvNewsTab.setText((new StringBuilder(String.valueOf(shoucangbean.getRecords()))).toString());
            activity.tvNewsLabel.setText((new StringBuilder(String.valueOf(shoucangbean.getRecords()))).toString());
            list = shoucangbean.getRows();
            if (list != null && list.size() > 0)
            {
                activity.favoriteList.addAll(list);
                activity.contentList.onRefreshComplete();
                // Total 5 and page 5 clear hasMoreCollects and disable pull-loading; total 5 and
                // page 4 set it true and enable pull-loading.
                if (shoucangbean.getTotal() == shoucangbean.getPage())
                {
                    activity.hasMoreCollects = false;
                    activity.contentList.setPullLoadEnabled(false);
                } else
                {
                    activity.hasMoreCollects = true;
                    activity.contentList.setPullLoadEnabled(true);
                }
            } else if((activity.collectPage > 1))
            {
                activity.collectPage--;
            }
            // Notifying after both branches redraws the page-1 reset even when no rows came back.
            activity.favoriteAdapter.notifyDataSetChanged();
            activity.contentList.onRefreshComplete();
        } else
        {
            // A null response leaves the list and page counter untouched and passes a fixed
            // message to ToastUtils.show.
            ToastUtils.show(activity, "暂无数据");
        }
    }

    final PersonalActivity activity;
}
