/*
 * Switches the shared list to the attention tab (ConcernBean rows) and restores the last saved
 * scroll position. On the first click, while collectPage is still 1, it appends cached ConcernBean
 * rows to concernList, calls loadCollectList if the network is up and sets collectPage to 2. Every
 * click then sets pull-to-load from hasMoreConcerns, shows the tab, calls loadAttentionList when
 * concernList has two or fewer entries, and installs concernAdapter with listTab "concern".
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.entity.ConcernBean;
import com.dorsarex.framework.util.NetworkUtils;

import java.util.List;

/**
 *  [关注Tab监听，恢复上次滚动位置]
 */
class ConcernRefreshListener implements View.OnClickListener {
    final MyFragment fragment;

    ConcernRefreshListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.collectPage == 1) {
            List<ConcernBean> list = fragment.database.findAll(ConcernBean.class);
            if (list != null && list.size() > 0) {
                fragment.concernList.addAll(list);
            }
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity()))
                fragment.loadCollectList();

            fragment.collectPage = 2;
        }

        if (fragment.hasMoreConcerns) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.showAttentionTab();
        // Two or fewer entries means no server rows are in the list yet, so the attention list is
        // requested.
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
                && !(fragment.concernList != null
                & fragment.concernList.size() > 2)) {
            fragment.loadAttentionList();
        }
        // The position comes from the shared worksOffset and collectOffset, which all tabs read
        // and ProfileScrollListener overwrites, so it is not kept separately for each tab.
        fragment.pullToRefreshList.setAdapter(fragment.concernAdapter);
        ((ListView) fragment.pullToRefreshList.getRefreshableView())
                .setSelectionFromTop(fragment.worksOffset, fragment.collectOffset);
        fragment.listTab = "concern";
        fragment.concernAdapter.notifyDataSetChanged();
    }
}
