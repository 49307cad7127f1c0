package com.dorsarex.activity;

import android.util.Log;
import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. a() reloads page 1 of the current tab and b() loads that tab's next
 * page.
 */
class PullRefreshListener2 implements com.dorsarex.handmark.pulltorefresh.library.i<ListView> {

	final PersonalActivity activity;

	PullRefreshListener2(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void a(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// Refresh resets the tab's page to 1 before posting the handler message, so the reload
		// starts from the first page. An unknown tab name does nothing.
		if (activity.currentTab.equals("concern")) {
			activity.concernPage = 1;
			activity.handler.sendEmptyMessage(3);
		} else if (activity.currentTab.equals("fans")) {
			activity.fansPage = 1;
			activity.handler.sendEmptyMessage(4);
			return;
		} else if (activity.currentTab.equals("works")) {
			activity.worksPage = 1;
			activity.handler.sendEmptyMessage(1);
			return;
		} else if (activity.currentTab.equals("collection")) {
			activity.collectionPage = 1;
			activity.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void b(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// load the next page of the current tab
		if (activity.currentTab.equals("concern")) {
			// Load-more bumps the page before the load. The fans callback steps it back when the
			// request fails or comes back empty.
			activity.concernPage = 1 + activity.concernPage;
			activity.loadConcernList();
		} else if (activity.currentTab.equals("fans")) {
			activity.fansPage = 1 + activity.fansPage;
			activity.loadFansList();
			Log.e("xipp:刷新","fans刷新");
			return;
		} else if (activity.currentTab.equals("works")) {
			activity.worksPage = 1 + activity.worksPage;
			activity.loadWorksList();
			Log.e("xipp:刷新","works刷新");
			
			return;
		} else if (activity.currentTab.equals("collection")) {
			activity.collectionPage = 1 + activity.collectionPage;
			activity.loadCollectionList();
			Log.e("xipp:刷新","collection刷新");
		}
	}
}
