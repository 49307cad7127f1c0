/*
 * Switches PersonalActivity's list to the fans tab. currentTab is set first, pull-to-load follows
 * hasMoreFollows and selectAttentionTab highlights the tab. Followers are fetched when online and
 * fansList is null or holds at most two items.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

class FansTabClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    FansTabClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.currentTab = "fans";
        if (activity.hasMoreFollows) {
            activity.contentList.setPullLoadEnabled(true);
        } else {
            activity.contentList.setPullLoadEnabled(false);
        }
        activity.selectAttentionTab();
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.fansList != null && (activity.fansList.size() > 2))) {
            activity.loadFollowers();
        }
        // Jumps to row 2, 50dp from the top, rather than to any saved position. It then clears
        // savedTop and savedPosition, so the next restore on another tab begins at zero.
        activity.contentList.setAdapter(activity.fansAdapter);
        ((ListView) activity.contentList.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dipToPx(activity, 50.0f));
        activity.savedTop = 0;
        activity.savedPosition = 0;
        activity.fansAdapter.notifyDataSetChanged();
    }
}
