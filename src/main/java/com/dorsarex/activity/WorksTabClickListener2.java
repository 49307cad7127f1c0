package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

/**
 * Switches the shared list to the works tab. It fetches only when the list holds no more than the
 * two header placeholders.
 */
class WorksTabClickListener2 implements View.OnClickListener {

	final PersonalActivity activity;

	WorksTabClickListener2(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
		activity.currentTab = "works";
		if (activity.worksHasMore) {
			activity.refreshListView.setPullLoadEnabled(true);
		} else {
			activity.refreshListView.setPullLoadEnabled(false);
		}
		activity.showWorksTab();
		if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())
				&& (activity.worksList != null & activity.worksList
						.size() <= 2)) {
			activity.loadWorksList();
		}
		activity.refreshListView.setAdapter(
				activity.worksAdapter);
		((ListView) activity.refreshListView.l())
				.setSelectionFromTop(2, DimenUtils.dpToPx(
						activity, 50F));
		// Resets the saved scroll position so that an old tab's offset is not reused.
		activity.lastTop = 0;
		activity.lastPosition = 0;
		activity.worksAdapter.notifyDataSetChanged();
	}
}
