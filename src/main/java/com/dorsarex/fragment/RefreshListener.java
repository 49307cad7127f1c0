/*
 * Starts list loads from the pull gestures and sets the fragment's page and loading flag that
 * HrListCallback reads when the result arrives. Both fields must be set before loadList is called.
 */
package com.dorsarex.fragment;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorsarex.handmark.pulltorefresh.library.SwipeListView;
import com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener;

class RefreshListener implements OnRefreshListener<SwipeListView> {

	final ListFragment fragment;

	RefreshListener(ListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<SwipeListView> refreshView) {
		fragment.loading = true;
		// A refresh always restarts from page 1.
		fragment.page = 1;
		fragment.loadList(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
		fragment.loading = false;
		// HrListCallback decrements this again if the page returns nothing or the request fails.
		fragment.page++;
		fragment.loadList(true);
	}
}
