/*
 * Stand-in for OnRefreshListener of the app's own fork of Android-PullToRefresh (not served anywhere),
 * written from the app's listeners: one call for a pull down from the top, one for a pull up at the end.
 */
package com.dorsarex.handmark.pulltorefresh.library;

import android.widget.AbsListView;

public interface OnRefreshListener<V extends AbsListView> {

	/** A pull down from the top of the list (or PullToRefreshBase.setRefreshing()): load it again. */
	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	/** A pull up at the end of the list, or the list scrolled down to its last row: load more. */
	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
