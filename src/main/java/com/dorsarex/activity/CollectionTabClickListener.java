/*
 * Switches PersonalActivity's shared list to the collections tab. It sets pull-to-load from
 * hasMoreCollects and calls selectNewsTab to highlight the tab. It fetches collections when the
 * network is available and favoriteList is null or holds at most two items, then attaches
 * favoriteAdapter and restores the saved scroll offset.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.framework.util.NetworkUtils;

class CollectionTabClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    CollectionTabClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (activity.hasMoreCollects) {
            activity.contentList.setPullLoadEnabled(true);
        } else {
            activity.contentList.setPullLoadEnabled(false);
        }
        activity.selectNewsTab();
        // A list of three or more items counts as already loaded, so switching back to the tab
        // does not fetch again.
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.favoriteList != null && (activity.favoriteList.size() > 2))) {
            activity.loadCollects();
        }
        // savedPosition and savedTop are the values ProfileScrollListener records when scrolling
        // stops.
        activity.contentList.setAdapter(activity.favoriteAdapter);
        ((ListView) activity.contentList.getRefreshableView()).setSelectionFromTop(activity.savedPosition, activity.savedTop);
        activity.currentTab = "collection";
        activity.favoriteAdapter.notifyDataSetChanged();
    }
}
