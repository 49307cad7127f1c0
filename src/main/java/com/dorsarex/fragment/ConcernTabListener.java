/*
 * Switches the shared list to the attention tab on a tab click. It uses the same first-click cache
 * step as ConcernRefreshListener, gated on collectPage being 1, but that step requests
 * loadAttentionList. Instead of restoring the saved scroll, it jumps to a fixed spot and then
 * resets the shared offsets.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.framework.util.NetworkUtils;

import java.util.List;

/**
 * 关注Tab监听
 */
class ConcernTabListener implements View.OnClickListener {
    final MyFragment fragment;

    ConcernTabListener(MyFragment fragment) {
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
                fragment.loadAttentionList();
            fragment.collectPage = 2;
        }
        // listTab is set here, before the tab is shown, while the other tab listeners set it at
        // the end.
        fragment.listTab = "concern";
        if (fragment.hasMoreConcerns) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.showAttentionTab();

        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
                && !(fragment.concernList != null
                & fragment.concernList.size() > 2)) {
            fragment.loadAttentionList();
        }
        // Jumps to adapter position 2 placed 50dp below the list's top; dipToPx converts the dp
        // value for the current screen density.
        fragment.pullToRefreshList.setAdapter(fragment.concernAdapter);
        ((ListView) fragment.pullToRefreshList.getRefreshableView())
                .setSelectionFromTop(
                        2,
                        DimenUtils.dipToPx(fragment.getActivity(), 50.0F));
        // Both shared offsets are zeroed, so a later listener that restores them lands on position
        // 0 with no pixel shift.
        fragment.collectOffset = 0;
        fragment.worksOffset =0;
        fragment.concernAdapter.notifyDataSetChanged();
    }
}
