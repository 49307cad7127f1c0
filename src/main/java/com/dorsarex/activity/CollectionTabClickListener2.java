package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

/**
 * Switches the shared list to the collection tab.
 */
class CollectionTabClickListener2 implements View.OnClickListener {

	final PersonalActivity activity;

	CollectionTabClickListener2(PersonalActivity personalactivity) {
		this.activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
		// Pull-up loading follows this tab's last known hasMore state.
		if (activity.collectionHasMore) {
			activity.refreshListView.setPullLoadEnabled(true);
		} else {
			activity.refreshListView.setPullLoadEnabled(false);
		}
		activity.currentTab = "collection";
		// A list of 2 or fewer items holds only the header placeholders, so the data is fetched.
		// The non-short-circuit & still calls size() when the list is null.
		if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())
				&& activity.collectionList != null
				& activity.collectionList.size() <= 2) {
			activity.loadCollectionList();
		}
		activity.showCollectionTab();
		// The adapter is swapped first. The list is then positioned at row 2, 50dp from the top,
		// which puts the first real item just below the headers.
		activity.refreshListView.setAdapter(
				activity.collectionAdapter);
		((ListView) activity.refreshListView.l())
				.setSelectionFromTop(2, DimenUtils.dpToPx(
						activity, 50F));
		activity.lastTop = 0;
		activity.lastPosition = 0;
		activity.collectionAdapter.notifyDataSetChanged();
	}
}
