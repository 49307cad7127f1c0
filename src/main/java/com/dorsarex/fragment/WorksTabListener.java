/*
 * Switches the shared list back to the works tab. It sets pull-to-load from hasMoreWorks, shows
 * the tab, calls loadBizNews when the network is up and worksList holds only the two empty top
 * entries or fewer, then installs worksAdapter and restores the saved scroll pair. It has no
 * first-click cache step.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.framework.util.NetworkUtils;

/**
 *  [我的作品Tab监听]
 */
class WorksTabListener implements View.OnClickListener {
    final MyFragment fragment;

    WorksTabListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.hasMoreWorks) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.showWorksTab();
        // Here && short-circuits, so a null worksList skips the size check and triggers a load.
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
                && !(fragment.worksList != null
                && fragment.worksList.size() > 2)) {
            fragment.loadBizNews();
        }
        fragment.pullToRefreshList.setAdapter(fragment.worksAdapter);
        ((ListView) fragment.pullToRefreshList.getRefreshableView())
                .setSelectionFromTop(fragment.worksOffset, fragment.collectOffset);
        // The restore above reads the shared worksOffset and collectOffset, which the fans and
        // attention tab listeners may have overwritten.
        fragment.listTab = "works";
        fragment.worksAdapter.notifyDataSetChanged();
    }
}
