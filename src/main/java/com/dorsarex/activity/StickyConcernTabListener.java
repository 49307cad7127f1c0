/*
 * Switches PersonalNewActivity's list to the concern tab on click. It records the tab, sets
 * pull-loading from isLoadingConcern, updates icons and counter colours, fetches attentions when
 * few are held, installs concernAdapter and jumps to the first data row. It then zeroes
 * savedPosition and savedTop, which the collection listener reads to restore its scroll spot.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

class StickyConcernTabListener implements View.OnClickListener {
	final PersonalNewActivity activity;
	StickyConcernTabListener(PersonalNewActivity personalNewActivity) {
		this.activity = personalNewActivity;
	}

	@Override
	public void onClick(View view) {
		// currentTab is written first here, while the collection listener writes it last.
		this.activity.currentTab = "concern";
		if (this.activity.isLoadingConcern) {
			this.activity.listView.setPullLoadEnabled(true);
		}
		else {
			this.activity.listView.setPullLoadEnabled(false);
		}
		// Only extraIconHeader and favoriteIconView stay visible; the other six icons are hidden.
		this.activity.concernIconHeader.setVisibility(View.GONE);
		this.activity.workIconHeader.setVisibility(View.GONE);
		this.activity.extraIconHeader.setVisibility(View.VISIBLE);
		this.activity.fansIconHeader.setVisibility(View.GONE);
		this.activity.concernIconView.setVisibility(View.GONE);
		this.activity.workIconView.setVisibility(View.GONE);
		this.activity.favoriteIconView.setVisibility(View.VISIBLE);
		this.activity.fansIconView.setVisibility(View.GONE);
		// text_color5 goes to the four favorite counters and text_color6 to the twelve others, so
		// this tab highlights the favorite set.
		this.activity.fansCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.fansTabCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteCount.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.fansCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		this.activity.fansCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.workCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.concernCountHeader.setTextColor(this.activity
				.getResources().getColor(R.color.text_color6));
		this.activity.favoriteCountTab.setTextColor(this.activity
				.getResources().getColor(R.color.text_color5));
		// Data is loaded only when the list holds no more than the two header rows.
		if (((this.activity.concerns != null) && (this.activity.concerns.size() > 2)) == false) {
			// For example, concerns being null or of size 2 calls loadAttentions, while size 3
			// keeps the data already held.
			this.activity.loadAttentions();
		}
		// After the swap, row 2, the first row after header and tab bar, is placed 50dp below the
		// list top, converted to pixels for the screen density by dipToPx.
		this.activity.listView.setAdapter(this.activity.concernAdapter);
		((ListView) this.activity.listView.getRefreshableView()).setSelectionFromTop(
						2, DimenUtils.dipToPx(this.activity, 50.0F));
		// With both at zero, the next collection-tab click restores to row 0 at offset 0.
		this.activity.savedTop = 0;
		this.activity.savedPosition = 0;
		this.activity.concernAdapter.notifyDataSetChanged();
	}
}
