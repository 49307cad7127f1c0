package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;

/**
 * Re-shows the works tab in the shared profile list at the scroll spot last saved by
 * MyselfProfileScrollListener. Its pull-load flag, markers, colors and lazy load match
 * WorksTabClickListener2, but it keeps the saved position instead of jumping to position 2.
 */
class WorksTabRestoreListener implements View.OnClickListener{
	final MyselfFragment fragment;

    WorksTabRestoreListener(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// worksHasMore, kept up to date by MyselfWorkListCallback, decides whether
		// pull-to-load-more is enabled.
		if(fragment.worksHasMore){
			fragment.listView.setPullLoadEnabled(true);
		}else{
			fragment.listView.setPullLoadEnabled(false);
		}
		// Only collectTabIconTop and iconCollects stay visible.
		fragment.worksTabIconTop.setVisibility(View.GONE);
		fragment.collectTabIconTop.setVisibility(View.VISIBLE);
		fragment.attentionTabIconTop.setVisibility(View.GONE);
		fragment.fansTabIconTop.setVisibility(View.GONE);
		fragment.iconWorks.setVisibility(View.GONE);
		fragment.iconCollects.setVisibility(View.VISIBLE);
		fragment.iconAttention.setVisibility(View.GONE);
		fragment.iconFans.setVisibility(View.GONE);
		// The highlight set is the same as the click listener's: headerCollectCount,
		// titleWorksCount, topWorksCount and labelWorks in second_colors.
		fragment.headerWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerCollectCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.headerAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleWorksCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.titleCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topWorksCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.topCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelAttention.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelFans.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelWorks.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.labelCollects.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		// Two or fewer entries means only the callback's placeholders are present, so loadWorks
		// runs.
		if(!(fragment.worksList !=null && fragment.worksList.size()>2)){
			fragment.loadWorks();
		}
		// The saved position and offset are applied after the adapter swap. They may have been
		// recorded under another tab.
		fragment.listView.setAdapter(fragment.worksAdapter);
		((ListView)fragment.listView.getRefreshableView()).setSelectionFromTop(fragment.worksScrollPosition, fragment.worksScrollOffset);
		// currentTab is written last, after the list shows the works rows.
		fragment.currentTab = "works";
		fragment.worksAdapter.notifyDataSetChanged();
		
	}

}
