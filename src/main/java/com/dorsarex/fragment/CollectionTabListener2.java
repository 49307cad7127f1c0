/*
 * Clicks on the collection tab work entirely through fields of the owning MyselfFragment, which
 * this listener reads and writes directly. Those fields are the has-more flag, the current tab
 * name, the collect list and adapter, the header views and the works scroll fields. The order is:
 * set pull loading, record the tab and load if needed, recolor the header, then reposition and
 * refresh the list. MyselfMessageHandler repeats the adapter swap and scroll reset for code 2, so
 * the two paths should change together.
 */
package com.dorsarex.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.R;
import com.dorsarex.dhutils.DimenUtils;

/**
 * Switches the profile screen to the collection tab. It restyles the tab header, swaps in the
 * collection adapter and resets the saved scroll place.
 */
class CollectionTabListener2 implements View.OnClickListener {

    /**
     * Owning fragment; every view and state field this listener touches is reached through it.
     */
    final MyselfFragment fragment;

    CollectionTabListener2(MyselfFragment owner) {
        this.fragment = owner;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View arg0) {
        // Pull-to-load mirrors collectionHasMore, so once that flag is false the list stops
        // offering further pages.
        if (fragment.collectionHasMore) {
            fragment.listView.setPullLoadEnabled(true);
        } else {
            fragment.listView.setPullLoadEnabled(false);
        }
        // Records the shown tab as the string "collection" in the fragment's shared state.
        fragment.currentTab = "collection";
        // Collections are loaded only when the list holds no more than the two placeholders,
        // including when it is null.
        if (fragment.collectList != null && fragment.collectList.size() > 2) {
        } else {
            fragment.loadCollects();
        }
        // Each call below sets an absolute visibility or color, so the result does not depend on
        // which tab was shown before.
        fragment.worksTabIconTop.setVisibility(View.VISIBLE);
        fragment.collectTabIconTop.setVisibility(View.GONE);
        fragment.attentionTabIconTop.setVisibility(View.GONE);
        fragment.fansTabIconTop.setVisibility(View.GONE);
        fragment.iconWorks.setVisibility(View.VISIBLE);
        fragment.iconCollects.setVisibility(View.GONE);
        fragment.iconAttention.setVisibility(View.GONE);
        fragment.iconFans.setVisibility(View.GONE);
        fragment.labelFans.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.labelWorks.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.labelCollects.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.titleWorksCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.titleCollectCount.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.titleAttentionCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.titleFansCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.labelAttention.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));

        fragment.topFansCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.topWorksCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.topCollectCount.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.headerFansCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.headerWorksCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.headerCollectCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        fragment.headerAttentionCount.setTextColor(fragment.getResources().getColor(R.color.uc_red));
        fragment.topAttentionCount.setTextColor(fragment.getResources().getColor(R.color.uc_gray_number));
        // The adapter is set before the selection below, so the row-2 offset applies to the
        // collection rows and not to the previous tab's.
        fragment.listView.setAdapter(fragment.collectAdapter);
        ((ListView) fragment.listView.getRefreshableView()).setSelectionFromTop(2, DimenUtils.dipToPx(fragment.getActivity(), 50.0F));//第2项距离顶部50dp
        fragment.worksScrollOffset = 0;
        // The saved place is row 2 at the top, where the selection above puts the list.
        fragment.worksScrollPosition = 2;
        // Refresh after the swap so the list redraws with the adapter's current data.
        fragment.collectAdapter.notifyDataSetChanged();
    }
}
