/*
 * Switches PersonalNewActivity's shared pull-to-refresh list to the collection tab on click. It
 * updates icons and counter colours, fetches favorites when few are held, installs favoriteAdapter
 * and restores the scroll spot kept in savedPosition and savedTop. The sticky concern and fans
 * listeners zero those two fields, so after either of them the restore lands at the top.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;

class CollectionTabListener implements View.OnClickListener {
	final PersonalNewActivity activity;
	CollectionTabListener(PersonalNewActivity personalNewActivity) {
		this.activity = personalNewActivity;
	}

	@Override
	public void onClick(View view) {
		// Pull-to-load follows isLoadingCollect: true allows loading more on pull, and false turns
		// it off for this tab.
		if (this.activity.isLoadingCollect) {
			this.activity.listView.setPullLoadEnabled(true);
		}
		else {
			this.activity.listView.setPullLoadEnabled(false);
		}
		// Of the four header icons and four list icons, only the concern pair stays visible here,
		// unlike the sticky concern listener, which shows extraIconHeader and favoriteIconView.
		this.activity.concernIconHeader.setVisibility(View.VISIBLE);
		this.activity.workIconHeader.setVisibility(View.GONE);
		this.activity.extraIconHeader.setVisibility(View.GONE);
		this.activity.fansIconHeader.setVisibility(View.GONE);
		this.activity.concernIconView.setVisibility(View.VISIBLE);
		this.activity.workIconView.setVisibility(View.GONE);
		this.activity.favoriteIconView.setVisibility(View.GONE);
		this.activity.fansIconView.setVisibility(View.GONE);
		// text_color5 marks the selected tab: the four concern counters get it and the twelve
		// other counters get text_color6, each set separately.
		this.activity.fansCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.workTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.favoriteTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.fansTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.fansCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.favoriteCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.fansCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.favoriteCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		// Loads when favorites is null or has at most two entries: size 2 triggers
		// loadFavoritesPage, while size 3 skips it and keeps what is held.
		if (((this.activity.favorites != null) && (this.activity.favorites.size() > 2)) == false) {
			this.activity.loadFavoritesPage();
		}
		// The adapter is swapped before the selection call, so the saved position refers to
		// favoriteAdapter's rows.
		this.activity.listView.setAdapter(this.activity.favoriteAdapter);
		// Restore the list position saved for this tab
		((ListView) this.activity.listView.getRefreshableView()).setSelectionFromTop(
				this.activity.savedPosition, this.activity.savedTop);
		this.activity.currentTab = "collection";
		this.activity.favoriteAdapter.notifyDataSetChanged();
	}
}
