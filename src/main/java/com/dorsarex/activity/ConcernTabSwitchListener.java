/*
 * Performs the same concern-tab switch as ConcernTabClickListener, but it restores the scroll
 * position saved in PersonalActivity instead of resetting it. It also sets currentTab only after
 * the adapter is attached. Pull-to-load follows hasMoreFans, and attentions are fetched only when
 * online and concernList is null or has at most two items.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.framework.util.NetworkUtils;

class ConcernTabSwitchListener implements View.OnClickListener {
    final PersonalActivity activity;

    ConcernTabSwitchListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (activity.hasMoreFans) {
            activity.contentList.setPullLoadEnabled(true);
        } else {
            activity.contentList.setPullLoadEnabled(false);
        }
        activity.selectCollectTab();
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.concernList != null && (activity.concernList.size() > 2))) {
            activity.loadAttentions();
        }
        // savedPosition and savedTop come from the last time scrolling went idle, so returning
        // here keeps the shared list's previous offset.
        activity.contentList.setAdapter(activity.concernAdapter);
        ((ListView) activity.contentList.getRefreshableView()).setSelectionFromTop(activity.savedPosition, activity.savedTop);
        activity.currentTab = "concern";
        activity.concernAdapter.notifyDataSetChanged();
    }
}
