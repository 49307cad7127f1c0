/*
 * Switches PersonalActivity's list to the works tab in the same way as the collection tab. It sets
 * currentTab to "works", sets pull-up from hasMoreWorks and selects the works tab. It loads news
 * only when online and workList holds two or fewer entries, then installs workAdapter, positions
 * row 2 and clears the saved scroll state.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

class StickyWorksTabClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	StickyWorksTabClickListener(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
		activity.currentTab = "works";
		if (activity.hasMoreWorks) {
			activity.contentList.setPullLoadEnabled(true);
		} else {
			activity.contentList.setPullLoadEnabled(false);
		}
		activity.selectWorksTab();
		// Two or fewer entries means only the header placeholders are present, so the first page
		// is fetched. A null workList skips loading.
		if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())
				&& (activity.workList != null && activity.workList
						.size() <= 2)) {
			activity.loadNews();
		}
		// The jump to row 2, 50dp from the top, is applied after the adapter swap so it acts on
		// the works rows.
		activity.contentList.setAdapter(
				activity.workAdapter);
		((ListView) activity.contentList.getRefreshableView())
				.setSelectionFromTop(2, DimenUtils.dipToPx(
						activity, 50F));
		// The saved scroll values are zeroed because they belonged to the adapter that was shown
		// before.
		activity.savedTop = 0;
		activity.savedPosition = 0;
		activity.workAdapter.notifyDataSetChanged();
	}
}
