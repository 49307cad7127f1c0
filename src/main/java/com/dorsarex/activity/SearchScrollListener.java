/*
 * Scroll listener for the SearchActivity. On every change of scroll state, it hides both the
 * history and content layouts and hides the soft keyboard for the search field. onScroll does
 * nothing.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dorsarex.framework.util.NetworkUtils;

class SearchScrollListener implements AbsListView.OnScrollListener {

	final SearchActivity activity;
	
	SearchScrollListener(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onScroll(final AbsListView arg0, final int arg1, final int arg2, final int arg3) {
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		activity.historyLayout.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.GONE);
		NetworkUtils.hideSoftInput(activity, activity.searchEdit);
	}

}
