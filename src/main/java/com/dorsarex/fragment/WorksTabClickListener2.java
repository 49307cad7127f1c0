package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

/**
 * Switches the profile list to the works tab and jumps to the top of its content instead of a
 * saved scroll spot.
 */
class WorksTabClickListener2 implements View.OnClickListener{
	final MyselfFragment fragment;

    WorksTabClickListener2(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// Set before any loading starts, so code that reads currentTab during loadWorks already
		// sees the works tab.
		fragment.currentTab = "works";
		// Pull-to-load follows worksHasMore, which the works callback updates after every page it
		// receives.
		if(fragment.worksHasMore){
			fragment.pullListView.setPullLoadEnabled(true);
		}else{
			fragment.pullListView.setPullLoadEnabled(false);
		}
		// The in-list tab bar and its sticky copy mirror each other, so every indicator and colour
		// is set on both.
		fragment.collectionIndicator.setVisibility(View.GONE);
		fragment.worksIndicator.setVisibility(View.VISIBLE);
		fragment.concernIndicator.setVisibility(View.GONE);
		fragment.fansIndicator.setVisibility(View.GONE);
		fragment.stickyCollectionIndicator.setVisibility(View.GONE);
		fragment.stickyWorksIndicator.setVisibility(View.VISIBLE);
		fragment.stickyConcernIndicator.setVisibility(View.GONE);
		fragment.stickyFansIndicator.setVisibility(View.GONE);
		fragment.fansLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.worksLabel.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.collectionLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyWorksCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.stickyCollectionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyConcernCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.concernLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.fansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.worksCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.collectionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyConcernLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyFansLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyWorksLabel.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.stickyCollectionLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.concernCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		// Two entries or fewer means only the two placeholder rows are there, so works are fetched
		// again.
		if(!(fragment.worksList !=null && fragment.worksList.size()>2)){
			fragment.loadWorks();
		}
		fragment.pullListView.setAdapter(fragment.worksAdapter);
		((ListView)fragment.pullListView.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dip2px(fragment.getActivity(), 50.0F));
		// Saved scroll state is cleared so a later restore starts from the top position.
		fragment.scrollOffset = 0 ;
		fragment.scrollPosition = 0 ;
		fragment.worksAdapter.notifyDataSetChanged();
	}

}
