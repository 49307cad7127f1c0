/*
 * Drives paging for HomeFragmentRecommend's list. A refresh resets page to 1 and a load-more
 * advances it, and each then calls loadNews.
 */
package com.dorsarex.fragment;

import com.dorsarex.view.xlistview.OnXListViewListener;

class RecommendRefreshListener implements OnXListViewListener {
    private final HomeFragmentRecommend fragment;

    RecommendRefreshListener(HomeFragmentRecommend recommend) {
        this.fragment = recommend;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadNews();
        fragment.listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before loadNews so the next page is requested. RecommendDataCallback steps it
        // back on failure.
        fragment.page++;
        fragment.loadNews();
        fragment.listView.stopLoadMore();
    }
}
