package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;

/**
 * Switches to the concern tab and returns to the scroll position saved when scrolling last
 * stopped.
 */
class ConcernTabRestoreListener implements View.OnClickListener{
	final MyselfFragment fragment;

    ConcernTabRestoreListener(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		// Pull-to-load follows concernHasMore, so a fully loaded list cannot ask for another page.
		if(fragment.concernHasMore){
			fragment.pullListView.setPullLoadEnabled(true);
		}else{
			fragment.pullListView.setPullLoadEnabled(false);
		}
		// The in-list tab bar and its sticky copy mirror each other, so every indicator and colour
		// is set on both.
		fragment.collectionIndicator.setVisibility(View.GONE);
		fragment.worksIndicator.setVisibility(View.GONE);
		fragment.concernIndicator.setVisibility(View.VISIBLE);
		fragment.fansIndicator.setVisibility(View.GONE);
		fragment.stickyCollectionIndicator.setVisibility(View.GONE);
		fragment.stickyWorksIndicator.setVisibility(View.GONE);
		fragment.stickyConcernIndicator.setVisibility(View.VISIBLE);
		fragment.stickyFansIndicator.setVisibility(View.GONE);
		fragment.fansLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.worksLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.collectionLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyWorksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyCollectionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyConcernCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.stickyFansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.concernLabel.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.fansCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.worksCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.collectionCount.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyConcernLabel.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		fragment.stickyFansLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyWorksLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.stickyCollectionLabel.setTextColor(fragment.getResources().getColor(R.color.first_colors));
		fragment.concernCount.setTextColor(fragment.getResources().getColor(R.color.second_colors));
		// Two entries or fewer means only the placeholder rows are present, so the concern list is
		// fetched again.
		if(!(fragment.concernList != null  && fragment.concernList.size()>2)){
			fragment.loadConcern();
		}
		// The adapter is swapped before the selection is set, so the saved position applies to the
		// new list.
		fragment.pullListView.setAdapter(fragment.concernAdapter);
		((ListView)fragment.pullListView.getRefreshableView()).setSelectionFromTop(fragment.scrollPosition, fragment.scrollOffset);
		fragment.currentTab = "concern";
		fragment.concernAdapter.notifyDataSetChanged();
	}

}
