/*
 * Pull-to-refresh listener for the search results. Pulling up asks for the next page: it
 * increments the activity's page and calls searchNews with the current keyword, so the pages read
 * 1, 2, 3. Pulling down does nothing.
 */
package com.dorsarex.activity;

import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener<ListView> {

	final SearchActivity activity;

	SearchRefreshListener(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		activity.page++;
		activity.hasMore = false;
		activity.searchNews(activity.keyword, activity.page);
	}

}
