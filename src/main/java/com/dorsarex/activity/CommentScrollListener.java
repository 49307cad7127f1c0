package com.dorsarex.activity;

import android.widget.AbsListView;

import com.dorsarex.framework.util.NetworkUtils;

/**
 * Scroll listener of the detail page's comment list: scrolling hides the keyboard of the comment
 * input.
 */
class CommentScrollListener implements AbsListView.OnScrollListener {
	final DetailPageActivity activity;

	CommentScrollListener(DetailPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every scroll state change, including idle. The input is read from a static field
		// of DetailPageActivity.
		NetworkUtils.hideSoftInput(activity, DetailPageActivity.commentInput);
	}
}
