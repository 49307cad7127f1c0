/*
 * Connects the list's pull gestures to the activity: pulling down reloads the news, and pulling up
 * fetches the next page for the current keyword.
 */
package com.dorsarex.activity;

import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

class ActiveRefreshListener implements com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener<ListView> {
	final ActiveActivity activity;
	
	ActiveRefreshListener(ActiveActivity activity){
		this.activity = activity;
	}
	
	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadNews();
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page number is raised before the request is sent, and the load callback lowers it
		// again if the request fails.
		activity.pageNo ++;
		activity.loadEnabled = false;
		activity.searchNews(activity.keyword, activity.pageNo);
	}
}
