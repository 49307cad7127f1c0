/*
 * Switches PersonalActivity's list to the collection tab. Pull-up loading follows hasMoreCollects
 * and currentTab becomes "collection". Data is loaded only when online and favoriteList holds two
 * or fewer entries. Then favoriteAdapter is installed, the list jumps to row 2, and the saved
 * scroll state is cleared.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

class StickyCollectionTabClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	StickyCollectionTabClickListener(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.hasMoreCollects) {
			activity.contentList.setPullLoadEnabled(true);
		} else {
			activity.contentList.setPullLoadEnabled(false);
		}
		// currentTab must name this tab so that PersonalPullRefreshListener routes later pulls to
		// collectPage.
		activity.currentTab = "collection";
		// A list of 2 or fewer items holds only the header placeholders, so the data is fetched.
		if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())
				&& activity.favoriteList != null
				&& activity.favoriteList.size() <= 2) {
			activity.loadCollects();
		}
		activity.selectNewsTab();
		// After the adapter swap, row 2, the first item after the header and tabs rows, is placed
		// 50dp from the list top.
		activity.contentList.setAdapter(
				activity.favoriteAdapter);
		((ListView) activity.contentList.getRefreshableView())
				.setSelectionFromTop(2, DimenUtils.dipToPx(
						activity, 50F));
		// The saved position and offset are zeroed because the list now shows a different adapter.
		activity.savedTop = 0;
		activity.savedPosition = 0;
		activity.favoriteAdapter.notifyDataSetChanged();
	}
}
