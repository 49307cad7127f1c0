/*
 * Switches PersonalNewActivity's list to the fans tab on click, in the same order as the concern
 * listener. It records the tab, sets pull-loading from isLoadingFans, updates icons and counter
 * colours, fetches followers when few are held, installs fansAdapter and jumps to the first data
 * row. Clearing savedPosition and savedTop afterwards makes the collection listener's later
 * restore land at the top.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

class StickyFansTabListener implements View.OnClickListener {
	final PersonalNewActivity activity;
	StickyFansTabListener(PersonalNewActivity personalNewActivity) {
		this.activity = personalNewActivity;
	}

	@Override
	public void onClick(View view) {
		activity.currentTab = "fans";
		// Pull-to-load is enabled exactly when isLoadingFans is true.
		if (activity.isLoadingFans) {
			activity.listView.setPullLoadEnabled(true);
		}
		else
			this.activity.listView.setPullLoadEnabled(false);
		// Only the fans pair, fansIconHeader and fansIconView, stays visible; the other six icons
		// are hidden.
		this.activity.concernIconHeader.setVisibility(View.GONE);
		this.activity.workIconHeader.setVisibility(View.GONE);
		this.activity.extraIconHeader.setVisibility(View.GONE);
		this.activity.fansIconHeader.setVisibility(View.VISIBLE);
		this.activity.concernIconView.setVisibility(View.GONE);
		this.activity.workIconView.setVisibility(View.GONE);
		this.activity.favoriteIconView.setVisibility(View.GONE);
		this.activity.fansIconView.setVisibility(View.VISIBLE);
		// The four fans counters get text_color5 to mark this tab, and the twelve others get
		// text_color6.
		this.activity.fansCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.workCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.fansTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.favoriteCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.fansCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.workCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.fansCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.workCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		// Data is loaded only when the list holds no more than the two header rows. The loader
		// called is loadFollowers, which fills the fans list.
		if (((this.activity.fans != null) && (this.activity.fans.size() > 2)) == false) {
			// For example, fans being null or holding 2 entries triggers the load, while 3 or more
			// skips it.
			this.activity.loadFollowers();
		}
		// Once fansAdapter is in place, row 2 is scrolled to 50dp below the top, skipping the
		// header and tab rows; dipToPx converts the 50 to pixels.
		this.activity.listView.setAdapter(this.activity.fansAdapter);
		((ListView) this.activity.listView.getRefreshableView()).setSelectionFromTop(
						2, DimenUtils.dipToPx(this.activity, 50.0F));
		this.activity.savedTop = 0;
		this.activity.savedPosition = 0;
		// Makes the list rebind its rows from fansAdapter's current items.
		this.activity.fansAdapter.notifyDataSetChanged();
	}
}
