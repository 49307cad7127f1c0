/*
 * Switches PersonalActivity's shared list to the works tab. Pull-to-load follows hasMoreWorks,
 * selectWorksTab highlights the tab, and news is loaded when online and workList is null or holds
 * at most two items. It then attaches workAdapter, restores the saved scroll offset and sets
 * currentTab to "works".
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.framework.util.NetworkUtils;

class WorksTabClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    WorksTabClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (activity.hasMoreWorks) {
            activity.contentList.setPullLoadEnabled(true);
        } else {
            activity.contentList.setPullLoadEnabled(false);
        }
        activity.selectWorksTab();
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.workList != null && (activity.workList.size() > 2))) {
            activity.loadNews();
        }
        activity.contentList.setAdapter(activity.workAdapter);
        ((ListView) activity.contentList.getRefreshableView()).setSelectionFromTop(activity.savedPosition, activity.savedTop);
        activity.currentTab = "works";
        activity.workAdapter.notifyDataSetChanged();
    }
}
