/*
 * The review list adapter attaches this to each row's praise area. It ignores rapid repeat taps,
 * and it shows the nonetwork_prompt dialog instead of calling the activity when no network is
 * available.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.R;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.share.ShareHelper;

/**
 * Handles a click on the praise area. It calls the activity's praiseComment with this
 * review and its position.
 */
class CommentPraiseClickListener implements View.OnClickListener {

    private final ReviewDataDetailBean bean;

    /**
     * The row index at bind time is passed unchanged to praiseComment, so it matches the bean only
     * until the list changes and the row is bound again.
     */
    private final int position;

    final ReviewListAdapter adapter;

    CommentPraiseClickListener(ReviewListAdapter reviewListAdapter, ReviewDataDetailBean detail, int position) {
        adapter = reviewListAdapter;
        bean = detail;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps that ShareHelper.isRapidClick judges too quick are dropped with no feedback at all.
        if (!ShareHelper.isRapidClick()) {
            if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
                adapter.activity.praiseComment(bean, position);
            } else {
                DialogUtils.showDialog(adapter.activity,
                        adapter.activity.getResources().getString(R.string.nonetwork_prompt), null);
            }
        }
    }

}
