/*
 * Switches PersonalActivity's list to the concern tab, setting currentTab first and enabling
 * pull-to-load from hasMoreFans. It calls selectCollectTab to highlight the tab and fetches
 * attentions when the network is available and concernList is not already longer than two. Then it
 * attaches concernAdapter.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

class ConcernTabClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    ConcernTabClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.currentTab = "concern";
        if (activity.hasMoreFans) {
            activity.contentList.setPullLoadEnabled(true);
        } else {
            activity.contentList.setPullLoadEnabled(false);
        }
        activity.selectCollectTab();
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.concernList != null & (activity.concernList.size() > 2))) {
            activity.loadAttentions();
        }
        // Unlike the switch listener, this jumps to row 2 at a 50dp offset instead of the saved
        // position. It then zeroes savedTop and savedPosition, so the next restore starts from the
        // top.
        activity.contentList.setAdapter(activity.concernAdapter);
        ((ListView) activity.contentList.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dipToPx(activity, 50.0f));
        activity.savedTop = 0;
        activity.savedPosition = 0;
        activity.concernAdapter.notifyDataSetChanged();
    }
}
