package com.dorsarex.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

/**
 * Switches the profile screen to the collection tab. It restyles the tab header, swaps in the
 * collection adapter and resets paging.
 */
class CollectionTabListener2 implements View.OnClickListener {

    final MyselfFragment fragment;

    CollectionTabListener2(MyselfFragment owner) {
        this.fragment = owner;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View arg0) {
        // Load-more is enabled only while the fragment says more pages exist.
        if (fragment.loadMoreEnabled) {
            fragment.pullToRefreshList.setPullLoadEnabled(true);
        } else {
            fragment.pullToRefreshList.setPullLoadEnabled(false);
        }
        fragment.tabType = "collection";
        // User info is refreshed only when scrollThreshold has two or fewer entries, including
        // when it is null.
        if (fragment.scrollThreshold != null && fragment.scrollThreshold.size() > 2) {
        } else {
            fragment.refreshUserInfo();
        }
        fragment.worksIconHeader.setVisibility(View.VISIBLE);
        fragment.collectIconHeader.setVisibility(View.GONE);
        fragment.attentionIconHeader.setVisibility(View.GONE);
        fragment.fansIconHeader.setVisibility(View.GONE);
        fragment.worksIcon.setVisibility(View.VISIBLE);
        fragment.collectIcon.setVisibility(View.GONE);
        fragment.attentionIcon.setVisibility(View.GONE);
        fragment.fansIcon.setVisibility(View.GONE);
        fragment.labelFans.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.labelWorks.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.labelCollect.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.newsNumLabel.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.collectNumLabel.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.attentionNumLabel.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.fansNumLabel.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.labelAttention.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));

        fragment.fansNumView.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.newsNumView.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.collectNumView.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.attentionCountView.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.fansCountView.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.worksCountView.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.collectCountView.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.attentionNumView.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        // The adapter is swapped before scrolling, so the selection applies to the collection
        // rows.
        fragment.pullToRefreshList.setAdapter(fragment.collectAdapter);
        ((ListView) fragment.pullToRefreshList.l()).setSelectionFromTop(2, DimenUtils.dipToPx(fragment.getActivity(), 50.0F));//第2项距离顶部50dp
        fragment.collectList = 0;
        // The next page to fetch is 2, since the first page is what is already shown.
        fragment.concernPage = 2;
        fragment.collectAdapter.notifyDataSetChanged();
    }
}
