/*
 * Stand-in for PullToRefreshListView of the app's own fork of Android-PullToRefresh (not served anywhere):
 * a PullToRefreshBase around a plain ListView, usable as a layout tag.
 */
package com.dorsarex.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context, attrs);
	}
}
