/*
 * Maps pull gestures on PersonalActivity's list to the tab named in currentTab, each with its own
 * page counter: "concern" uses fansPage, "fans" followPage, "works" worksPage and "collection"
 * collectPage. Any other currentTab value does nothing.
 */
package com.dorsarex.activity;

import android.util.Log;
import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. onPullDownToRefresh() reloads page 1 of the current tab and onPullUpToRefresh()
 * loads that tab's next page.
 */
class PersonalPullRefreshListener implements com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener<ListView> {

	final PersonalActivity activity;

	PersonalPullRefreshListener(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// Pull-down sets the tab's counter to 1 before posting handler message 3, 4, 1 or 2, so
		// the counter is already 1 when that message is handled.
		if (activity.currentTab.equals("concern")) {
			activity.fansPage = 1;
			activity.handler.sendEmptyMessage(3);
		} else if (activity.currentTab.equals("fans")) {
			activity.followPage = 1;
			activity.handler.sendEmptyMessage(4);
			return;
		} else if (activity.currentTab.equals("works")) {
			activity.worksPage = 1;
			activity.handler.sendEmptyMessage(1);
			return;
		} else if (activity.currentTab.equals("collection")) {
			activity.collectPage = 1;
			activity.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// load the next page of the current tab
		if (activity.currentTab.equals("concern")) {
			// The counter is raised before the load call, so the load asks for the next page.
			activity.fansPage = 1 + activity.fansPage;
			activity.loadAttentions();
		} else if (activity.currentTab.equals("fans")) {
			// If this page fails or comes back empty, FansListCallback steps followPage back by
			// one, undoing this increment.
			activity.followPage = 1 + activity.followPage;
			activity.loadFollowers();
			Log.e("xipp:刷新","fans刷新");
			return;
		} else if (activity.currentTab.equals("works")) {
			activity.worksPage = 1 + activity.worksPage;
			activity.loadNews();
			Log.e("xipp:刷新","works刷新");
			
			return;
		} else if (activity.currentTab.equals("collection")) {
			activity.collectPage = 1 + activity.collectPage;
			activity.loadCollects();
			Log.e("xipp:刷新","collection刷新");
		}
	}
}
