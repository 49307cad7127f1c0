/*
 * Re-shows the attention tab in the shared profile list without resetting scroll. It applies the
 * same pull-load flag, markers, colors and lazy load as ConcernTabClickListener. It then returns
 * the list to the worksScrollPosition/worksScrollOffset pair that MyselfProfileScrollListener
 * saves whenever scrolling stops.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;

class ConcernTabRestoreListener implements View.OnClickListener{
	final MyselfFragment fragment;

    ConcernTabRestoreListener(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// concernHasMore alone decides whether pull-to-load-more is enabled on the shared list.
		if(fragment.concernHasMore){
			fragment.listView.setPullLoadEnabled(true);
		}else{
			fragment.listView.setPullLoadEnabled(false);
		}
		// Only the attention marker and iconAttention stay visible.
		fragment.worksTabIconTop.setVisibility(View.GONE);
		fragment.collectTabIconTop.setVisibility(View.GONE);
		fragment.attentionTabIconTop.setVisibility(View.VISIBLE);
		fragment.fansTabIconTop.setVisibility(View.GONE);
		fragment.iconWorks.setVisibility(View.GONE);
		fragment.iconCollects.setVisibility(View.GONE);
		fragment.iconAttention.setVisibility(View.VISIBLE);
		fragment.iconFans.setVisibility(View.GONE);
		// The highlight set matches ConcernTabClickListener: titleAttentionCount, headerFansCount,
		// labelAttention and topAttentionCount in second_colors, the rest in first_colors.
		fragment.headerWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleAttentionCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.titleFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerFansCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.topFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelAttention.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.labelFans.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelWorks.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelCollects.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topAttentionCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		// A null list, or one of two or fewer entries, starts loadAttention. A longer list is
		// reused without a fetch.
		if(!(fragment.attentionList != null  && fragment.attentionList.size()>2)){
			fragment.loadAttention();
		}
		// The restored pair is whatever the last idle scroll or tab click stored, so it may have
		// been recorded while another adapter was showing.
		fragment.listView.setAdapter(fragment.attentionAdapter);
		((ListView)fragment.listView.getRefreshableView()).setSelectionFromTop(fragment.worksScrollPosition, fragment.worksScrollOffset);
		// currentTab is written only after the restored adapter and position are in place.
		fragment.currentTab = "concern";
		fragment.attentionAdapter.notifyDataSetChanged();
	}

}
