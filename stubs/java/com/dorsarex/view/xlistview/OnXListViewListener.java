/*
 * Stand-in for the listener of XListView (a library project, not served anywhere), written from the
 * app's listeners.
 */
package com.dorsarex.view.xlistview;

public interface OnXListViewListener {

	/** The header was pulled down (or XListView.startRefresh()): load the list again. */
	void onRefresh();

	/** The list was scrolled, or pulled up, at its last row: load more. */
	void onLoadMore();
}
