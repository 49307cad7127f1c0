/*
 * Switches the shared list to the fans tab and restores the last saved scroll position. On the
 * first click, while concernPage is still 1, it appends cached FansBean rows to fansList, calls
 * loadFansList if the network is up and sets concernPage to 2. Every click then sets pull-to-load
 * from hasMoreFans, shows the tab, reloads when fansList has two or fewer entries, and installs
 * fansAdapter with listTab "fans".
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.entity.FansBean;
import com.dorsarex.framework.util.NetworkUtils;

import java.util.List;

/**
 *  [粉丝Tab监听，恢复上次滚动位置]
 */
class FansRefreshListener implements View.OnClickListener {
    final MyFragment fragment;

    FansRefreshListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        if (fragment.concernPage == 1) {
            List<FansBean> list = fragment.database.findAll(FansBean.class);
            if (list != null && list.size() > 0) {
                fragment.fansList.addAll(list);
            }
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity()))
                fragment.loadFansList();

            fragment.concernPage = 2;
        }

        if (fragment.hasMoreFans) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.showFansTab();
        // On a first click with two or fewer rows this calls loadFansList a second time, after the
        // call in the cache step.
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
                && !(fragment.fansList != null
                & fragment.fansList.size() > 2)) {
            fragment.loadFansList();
        }
        // The scroll restore reads the shared worksOffset and collectOffset that
        // ProfileScrollListener saves, so the position may come from a different tab.
        fragment.pullToRefreshList.setAdapter(fragment.fansAdapter);
        ((ListView) fragment.pullToRefreshList.getRefreshableView())
                .setSelectionFromTop(fragment.worksOffset, fragment.collectOffset);
        fragment.listTab ="fans";
        fragment.fansAdapter.notifyDataSetChanged();
    }
}
