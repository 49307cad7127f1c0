/*
 * Switches the shared profile list to the works adapter when clicked: it restyles the tab header,
 * fetches works when only placeholders are present and jumps to the first real row. It clears the
 * worksScrollPosition/worksScrollOffset pair. MyselfProfileScrollListener refills that pair when
 * scrolling next stops, and WorksTabRestoreListener reads it back.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

class WorksTabClickListener2 implements View.OnClickListener{
	final MyselfFragment fragment;

    WorksTabClickListener2(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// currentTab is set before the views change.
		fragment.currentTab = "works";
		if(fragment.worksHasMore){
			fragment.listView.setPullLoadEnabled(true);
		}else{
			fragment.listView.setPullLoadEnabled(false);
		}
		// Only collectTabIconTop and iconCollects stay visible after this click.
		fragment.worksTabIconTop.setVisibility(View.GONE);
		fragment.collectTabIconTop.setVisibility(View.VISIBLE);
		fragment.attentionTabIconTop.setVisibility(View.GONE);
		fragment.fansTabIconTop.setVisibility(View.GONE);
		fragment.iconWorks.setVisibility(View.GONE);
		fragment.iconCollects.setVisibility(View.VISIBLE);
		fragment.iconAttention.setVisibility(View.GONE);
		fragment.iconFans.setVisibility(View.GONE);
		// headerCollectCount, titleWorksCount, topWorksCount and labelWorks get second_colors, and
		// everything else gets first_colors.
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
		// MyselfWorkListCallback always seeds worksList with two placeholder rows, so a size of
		// two or less means no real works are loaded yet.
		if(!(fragment.worksList !=null && fragment.worksList.size()>2)){
			fragment.loadWorks();
		}
		// Position 2 is the first entry after those two placeholders, and its top is placed
		// DimenUtils.dipToPx(50) below the list top.
		fragment.listView.setAdapter(fragment.worksAdapter);
		((ListView)fragment.listView.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dipToPx(fragment.getActivity(), 50.0F));
		// Zeroing the saved pair sends a later restore listener to position 0 unless an idle
		// scroll records a new spot first.
		fragment.worksScrollOffset = 0 ;
		fragment.worksScrollPosition = 0 ;
		fragment.worksAdapter.notifyDataSetChanged();
	}

}
