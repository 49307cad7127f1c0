/*
 * Switches to the fans tab while keeping the saved scroll offset. After setting pull-to-load from
 * hasMoreFollows and calling selectAttentionTab, it loads followers only when the network is
 * available and fansList is null or at most two long. It then attaches fansAdapter, restores
 * savedPosition and savedTop, and only then sets currentTab to "fans".
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.framework.util.NetworkUtils;

class FansTabSwitchListener implements View.OnClickListener {
    final PersonalActivity activity;

    FansTabSwitchListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (activity.hasMoreFollows) {
            activity.contentList.setPullLoadEnabled(true);
        } else {
            activity.contentList.setPullLoadEnabled(false);
        }
        activity.selectAttentionTab();
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.fansList != null && (activity.fansList.size() > 2))) {
            activity.loadFollowers();
        }
        activity.contentList.setAdapter(activity.fansAdapter);
        ((ListView) activity.contentList.getRefreshableView()).setSelectionFromTop(activity.savedPosition, activity.savedTop);
        activity.currentTab = "fans";
        activity.fansAdapter.notifyDataSetChanged();
    }
}
