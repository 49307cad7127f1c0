/*
 * Switches the shared profile list to the collection adapter when clicked: it restyles the tab
 * header, fetches collections if needed and restores a saved scroll spot. All state lives in the
 * MyselfFragment it is built with, including the worksScrollPosition/worksScrollOffset pair that
 * MyselfProfileScrollListener records whenever scrolling stops. One list view serves every tab, so
 * each switch must reset the pull-load flag, the markers, the colors and the adapter.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;

class CollectionTabClickListener2 implements View.OnClickListener{
	final MyselfFragment fragment;

    CollectionTabClickListener2(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// Pull-to-load-more is offered only when the last collection fetch reported more pages.
		// The list widget is shared, so the flag has to be set again on every tab switch.
		if(fragment.collectionHasMore){
			fragment.listView.setPullLoadEnabled(true);
		}else{
			fragment.listView.setPullLoadEnabled(false);
		}
		// Of the four top markers and four icons, only worksTabIconTop and iconWorks stay visible
		// after this click.
		fragment.worksTabIconTop.setVisibility(View.VISIBLE);
		fragment.collectTabIconTop.setVisibility(View.GONE);
		fragment.attentionTabIconTop.setVisibility(View.GONE);
		fragment.fansTabIconTop.setVisibility(View.GONE);
		fragment.iconWorks.setVisibility(View.VISIBLE);
		fragment.iconCollects.setVisibility(View.GONE);
		fragment.iconAttention.setVisibility(View.GONE);
		fragment.iconFans.setVisibility(View.GONE);
		// headerAttentionCount, titleCollectCount, topCollectCount and labelCollects get
		// second_colors, and every other count and label gets first_colors. This overwrites
		// whatever colors the previous tab left.
		fragment.headerWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerCollectCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerAttentionCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.titleWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleCollectCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.titleAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.titleFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.headerFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.topCollectCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.labelAttention.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelFans.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelWorks.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.labelCollects.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.topAttentionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		// A list that is null or holds two or fewer entries counts as not loaded and starts
		// loadCollects. With three or more entries, the cached rows are reused.
		if(!(fragment.collectList != null  && fragment.collectList.size()>2)){
			fragment.loadCollects();
		}
		// The adapter is swapped before the selection is restored, so the saved works position and
		// offset are applied to collection rows as they stand.
		fragment.listView.setAdapter(fragment.collectAdapter);
		((ListView)fragment.listView.getRefreshableView()).setSelectionFromTop(fragment.worksScrollPosition, fragment.worksScrollOffset);
		fragment.currentTab = "collection";
		fragment.collectAdapter.notifyDataSetChanged();
	}

}
