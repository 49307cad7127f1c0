/*
 * Stand-in for PullToRefreshSwipteListView of the app's own fork of Android-PullToRefresh (not served
 * anywhere): a PullToRefreshBase around a SwipeListView, usable as a layout tag.
 */
package com.dorsarex.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshSwipteListView extends PullToRefreshBase<SwipeListView> {

	public PullToRefreshSwipteListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected SwipeListView createRefreshableView(Context context, AttributeSet attrs) {
		return new SwipeListView(context, attrs);
	}
}
