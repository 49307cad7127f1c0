/*
 * Switches the shared profile list to the fans adapter when clicked: it restyles the tab header,
 * fetches fans when needed and jumps to a fixed starting row. It sets the saved scroll pair to
 * position 4, offset 0, instead of keeping the previous spot. MyselfProfileScrollListener
 * overwrites that pair once scrolling next stops.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

class FansTabClickListener implements View.OnClickListener{
	final MyselfFragment fragment;

    FansTabClickListener(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// currentTab is set before any view or adapter change.
		fragment.currentTab = "fans";
		if(fragment.fansHasMore){
			fragment.listView.setPullLoadEnabled(true);
		}else{
			fragment.listView.setPullLoadEnabled(false);
		}
		// Only fansTabIconTop and iconFans stay visible.
		fragment.worksTabIconTop.setVisibility(View.GONE);
		fragment.collectTabIconTop.setVisibility(View.GONE);
		fragment.attentionTabIconTop.setVisibility(View.GONE);
		fragment.fansTabIconTop.setVisibility(View.VISIBLE);
		fragment.iconWorks.setVisibility(View.GONE);
		fragment.iconCollects.setVisibility(View.GONE);
		fragment.iconAttention.setVisibility(View.GONE);
		fragment.iconFans.setVisibility(View.VISIBLE);
		// headerWorksCount, titleFansCount, topFansCount and labelFans get second_colors, and all
		// other counts and labels get first_colors.
		fragment.headerWorksCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.headerCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleFansCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.headerFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topFansCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.topWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelAttention.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelFans.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.labelWorks.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelCollects.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		// A null fansList, or one holding two or fewer entries, counts as not loaded and calls
		// loadFans.
		if(!(fragment.fansList != null  && fragment.fansList.size()>2)){
			fragment.loadFans();
		}
		// The list then jumps to position 2, its top set DimenUtils.dipToPx(50) below the top of
		// the list.
		fragment.listView.setAdapter(fragment.fansAdapter);
		((ListView)fragment.listView.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dipToPx(fragment.getActivity(), 50.0F));
		// Until an idle scroll replaces it, a restore listener clicked next will place the list at
		// position 4 with zero offset.
		fragment.worksScrollOffset = 0 ;
		fragment.worksScrollPosition = 4 ;
		fragment.fansAdapter.notifyDataSetChanged();
	}

}
