/*
 * Drives paging for HomeFragmentNewest's list. A refresh resets page to 1 and a load-more advances
 * it, and each then calls loadNewest.
 */
package com.dorsarex.fragment;

import com.dorsarex.view.xlistview.OnXListViewListener;

class NewestRefreshListener implements OnXListViewListener {
    private final HomeFragmentNewest fragment;

    NewestRefreshListener(HomeFragmentNewest newest) {
        this.fragment = newest;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadNewest();
        fragment.listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The increment comes before loadNewest so that the next page is requested.
        // NewestDataCallback steps it back if the load fails.
        fragment.page++;
        fragment.loadNewest();
        fragment.listView.stopLoadMore();
    }
}
