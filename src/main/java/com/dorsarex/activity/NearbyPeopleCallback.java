/*
 * Applies one page of nearby-people results to NearbyPeopleActivity's shared people, page,
 * listView, adapter and emptyLayout. Page 1 clears the list first, and a page with rows appends
 * them and sets pull-to-load from whether total equals page. An empty page moves page back by one
 * when past the first page, or shows the empty layout on page 1. The failure, progress and error
 * callbacks each move page back by one unless it is 1, and end the refresh animation.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.entity.NearbyPeopleBean;
import com.dorsarex.entity.NearbyPeopleListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class NearbyPeopleCallback implements ResponseCallback<NearbyPeopleListBean> {
    final NearbyPeopleActivity activity;

    NearbyPeopleCallback(NearbyPeopleActivity nearbyPeopleActivity) {
        this.activity = nearbyPeopleActivity;
    }

    @Override // ResponseCallback
    public void onSuccess(Request<NearbyPeopleListBean> request, Response<NearbyPeopleListBean> response) {
        if (response != null) {
            // The list is cleared before rows are read, so a page-1 reload that returns no rows
            // leaves the list empty.
            if (this.activity.page == 1) {
                this.activity.people.clear();
            }
            NearbyPeopleListBean bean = response.getResult();
            ArrayList<NearbyPeopleBean> rows = bean.getRows();
            // Example: page 3 returns no rows, so page drops to 2 and the next pull-up asks for
            // page 3 again.
            if (rows == null || rows.size() <= 0) {
                if (this.activity.page > 1) {
                    this.activity.page = this.activity.page - 1;
                    this.activity.listView.onRefreshComplete();
                    this.activity.adapter.notifyDataSetChanged();
                } else if (this.activity.page == 1) {
                    this.activity.listView.setVisibility(View.GONE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.activity.listView.setVisibility(View.VISIBLE);
                this.activity.emptyLayout.setVisibility(View.GONE);
                this.activity.people.addAll(rows);
                this.activity.listView.onRefreshComplete();
                this.activity.adapter.notifyDataSetChanged();
                // Pull-to-load turns off only when total equals page; with total 4 and page 2, it
                // stays on.
                if (bean.getTotal() == bean.getPage()) {
                    this.activity.listView.setPullLoadEnabled(false);
                } else {
                    this.activity.listView.setPullLoadEnabled(true);
                }
            }
            // Runs on every branch, including the page-1 empty case, which does not call it
            // earlier.
            this.activity.listView.onRefreshComplete();
        }
    }

    @Override // ResponseCallback
    public void onFailure(Request<NearbyPeopleListBean> request) {
        // Moves a later page back by one, so the next pull asks for it again; page 1 stays 1.
        if (this.activity.page > 1) {
            this.activity.page = this.activity.page - 1;
        }
        this.activity.listView.onRefreshComplete();
    }

    @Override // ResponseCallback
    public void onProgress(Request<NearbyPeopleListBean> request, int i) {
        // Progress is handled exactly like a failure.
        if (this.activity.page > 1) {
            this.activity.page = this.activity.page - 1;
        }
        this.activity.listView.onRefreshComplete();
    }

    @Override // ResponseCallback
    public void onError(Request<NearbyPeopleListBean> request, RequestError requestError) {
        if (this.activity.page > 1) {
            this.activity.page = this.activity.page - 1;
        }
        this.activity.listView.onRefreshComplete();
    }
}
