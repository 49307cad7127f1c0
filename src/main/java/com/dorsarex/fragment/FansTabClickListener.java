package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

/**
 * Switches the profile list to the fans tab and jumps to the top of its content instead of a saved
 * scroll spot.
 */
class FansTabClickListener implements View.OnClickListener{
	final MyselfFragment fragment;

    FansTabClickListener(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// Set before any loading starts, so code that reads currentTab during loadFans already
		// sees this tab.
		fragment.currentTab = "fans";
		// Pull-to-load follows fansHasMore, so a fully loaded list cannot ask for another page.
		if(fragment.fansHasMore){
			fragment.pullListView.setPullLoadEnabled(true);
		}else{
			fragment.pullListView.setPullLoadEnabled(false);
		}
		// The in-list tab bar and its sticky copy mirror each other, so every indicator and colour
		// is set on both.
		fragment.collectionIndicator.setVisibility(View.GONE);
		fragment.worksIndicator.setVisibility(View.GONE);
		fragment.concernIndicator.setVisibility(View.GONE);
		fragment.fansIndicator.setVisibility(View.VISIBLE);
		fragment.stickyCollectionIndicator.setVisibility(View.GONE);
		fragment.stickyWorksIndicator.setVisibility(View.GONE);
		fragment.stickyConcernIndicator.setVisibility(View.GONE);
		fragment.stickyFansIndicator.setVisibility(View.VISIBLE);
		fragment.fansLabel.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.worksLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.collectionLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyCollectionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyConcernCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyFansCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.concernLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.fansCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.worksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.collectionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyConcernLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyFansLabel.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.stickyWorksLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyCollectionLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.concernCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		// Two entries or fewer means only the placeholder rows are present, so the fans list is
		// fetched again.
		if(!(fragment.fansList != null  && fragment.fansList.size()>2)){
			fragment.loadFans();
		}
		fragment.pullListView.setAdapter(fragment.fansAdapter);
		((ListView)fragment.pullListView.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dip2px(fragment.getActivity(), 50.0F));
		fragment.scrollOffset = 0 ;
		fragment.scrollPosition = 4 ;
		fragment.fansAdapter.notifyDataSetChanged();
	}

}
