/*
 * Drives paging for MessagePlActivity's swipe list. Pulling down marks a refresh and restarts at
 * page 1, and pulling up clears the refresh flag and advances one page. Both paths pass the new
 * page number to setPage.
 */
package com.dorsarex.activity;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorsarex.handmark.pulltorefresh.library.SwipeListView;

class MessagePullListener implements com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener<SwipeListView> {
    final MessagePlActivity activity;

    MessagePullListener(MessagePlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeListView> view) {
        activity.isRefreshing = true;
        activity.page = 1;
        activity.setPage(activity.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeListView> view) {
        // isRefreshing separates the two pulls: true for a page-1 reload, false for loading the
        // next page.
        activity.isRefreshing = false;
        activity.page = activity.page + 1;
        activity.setPage(activity.page);
    }
}
