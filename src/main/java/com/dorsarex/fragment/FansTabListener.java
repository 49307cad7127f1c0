/*
 * Switches the shared list to the fans tab on a tab click. It uses the same first-click cache step
 * as FansRefreshListener, gated on concernPage being 1, and the same reload rule for a list with
 * two or fewer entries. It then jumps to a fixed spot instead of restoring the saved scroll, and
 * overwrites the shared offsets.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.entity.FansBean;
import com.dorsarex.framework.util.NetworkUtils;

import java.util.List;

/**
 * 粉丝Tab监听
 */
class FansTabListener implements View.OnClickListener {
    final MyFragment fragment;

    FansTabListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.concernPage == 1) {
            List<FansBean> list = fragment.database.findAll(FansBean.class);
            if (list != null && list.size() > 0) {
                fragment.fansList.addAll(list);
            }
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())){
                fragment.loadFansList();
            }

            fragment.concernPage = 2;
        }
        // listTab is set here, before the tab is shown, while the refresh variant sets it at the
        // end.
        fragment.listTab = "fans";
        if (fragment.hasMoreFans) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.showFansTab();
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
                && !(fragment.fansList != null
                & fragment.fansList.size() > 2)) {
            fragment.loadFansList();
        }
        // Jumps to adapter position 2 placed 50dp below the list's top, converted to pixels for
        // the screen density.
        fragment.pullToRefreshList.setAdapter(fragment.fansAdapter);
        ((ListView) fragment.pullToRefreshList.getRefreshableView())
                .setSelectionFromTop(
                        2,
                        DimenUtils.dipToPx(fragment.getActivity(), 50.0F));
        // collectOffset becomes 0 and worksOffset becomes 4, so the next listener that restores
        // offsets lands on position 4 with no pixel shift.
        fragment.collectOffset = 0;
        fragment.worksOffset = 4;
        fragment.fansAdapter.notifyDataSetChanged();
    }
}
