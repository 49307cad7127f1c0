/*
 * Hides the soft keyboard of the search box each time the news list's scroll state changes, and
 * does nothing on individual scroll events.
 */
package com.dorsarex.activity;

import android.widget.AbsListView;

import com.dorsarex.framework.util.NetworkUtils;

class ActiveScrollListener implements AbsListView.OnScrollListener {
	final ActiveActivity activity;
	
	ActiveScrollListener(ActiveActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change of state, including the list coming to rest, triggers the hide call.
		NetworkUtils.hideSoftInput(activity, activity.searchEditText);
	}
}
