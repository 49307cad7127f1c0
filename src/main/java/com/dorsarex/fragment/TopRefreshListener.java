/*
 * Drives paging for HomeFragmentTop's list. A refresh resets page to 1 and a load-more advances
 * it, and each then calls loadHotNews.
 */
package com.dorsarex.fragment;

import com.dorsarex.view.xlistview.OnXListViewListener;

class TopRefreshListener implements OnXListViewListener {
    private final HomeFragmentTop fragment;

    TopRefreshListener(HomeFragmentTop top) {
        this.fragment = top;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadHotNews();
        fragment.listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before loadHotNews so the next page is requested. TopDataCallback steps it back
        // on failure.
        fragment.page++;
        fragment.loadHotNews();
        fragment.listView.stopLoadMore();
    }
}
