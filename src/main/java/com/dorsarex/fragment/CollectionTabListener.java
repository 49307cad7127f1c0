/*
 * Switches MyFragment's shared pull-to-refresh list to the favorites tab. On the first click,
 * while worksPage is still 1, it appends the cached ShouCangBean rows to collectList and starts a
 * network load, then sets worksPage to 2 so the cache is read only once. Every click then sets
 * pull-to-load from hasMoreCollects, shows the tab, installs collectAdapter and restores the
 * scroll position that ProfileScrollListener last saved.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.util.NetworkUtils;

import java.util.List;

/**
 * 收藏Tab监听
 */
class CollectionTabListener implements View.OnClickListener {
    final MyFragment fragment;

    CollectionTabListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.worksPage == 1) {
            List<ShouCangBean> list = fragment.database.findAll(ShouCangBean.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The loop only logs the count and each cached file URL; the bare getter call
                    // has no effect.
                    list.get(i).getFile_url();
                    LogUtils.debug("jdoe", "收藏个数：" + list.size() + list.get(i).getFile_url());
                }
                fragment.collectList.addAll(list);
            }
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                fragment.loadCollectList();
            }

            fragment.worksPage = 2;
        }

        if (fragment.hasMoreCollects) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.showCollectTab();

        // Loads whenever the network is up and the list holds two or fewer entries, meaning only
        // the two empty top rows or less; on a first click this can start a second load right
        // after the one above.
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
                && !(fragment.collectList != null
                & fragment.collectList.size() > 2)) {
            fragment.loadCollectList();
        }

        fragment.pullToRefreshList.setAdapter(fragment.collectAdapter);

        ((ListView) fragment.pullToRefreshList.getRefreshableView())
                .setSelectionFromTop(fragment.worksOffset, fragment.collectOffset);
        // The restore above uses worksOffset as the adapter position and collectOffset as the
        // pixel offset, the pair ProfileScrollListener stores when scrolling stops.
        fragment.listTab = "collection";
        fragment.collectAdapter.notifyDataSetChanged();
    }
}
