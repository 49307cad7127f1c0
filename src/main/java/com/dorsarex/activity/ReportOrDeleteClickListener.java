package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.R;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.share.ShareHelper;

/**
 * Handles a click on the report or delete area. It opens the activity's report-or-delete dialog, passing
 * whether the author is someone other than the current user, the review id, position and holder.
 */
class ReportOrDeleteClickListener implements View.OnClickListener {

    /**
     * The bean, position and holder are fixed at construction, so a row showing another review
     * needs its own listener.
     */
    private final ReviewDataDetailBean bean;

    private final int position;

    private final ViewHolder holder;

    final ReviewListAdapter adapter;

    ReportOrDeleteClickListener(ReviewListAdapter reviewListAdapter, ReviewDataDetailBean detail, int position,
            ViewHolder holder) {
        adapter = reviewListAdapter;
        bean = detail;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the rapid-click window are ignored.
        if (!ShareHelper.isRapidClick()) {
            // The dialog opens only with network. Otherwise a no-network prompt is shown.
            if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
                // user_id is turned into a String before isNotCurrentUser checks it. The position
                // and holder are passed through unchanged so the dialog can act on this row.
                adapter.activity.showReportOrDeleteDialog(
                        adapter.activity.isNotCurrentUser(String.valueOf(bean.getUser_id())), bean.getId(), position,
                        holder);
            } else {
                DialogUtils.showDialog(adapter.activity,
                        adapter.activity.getResources().getString(R.string.nonetwork_prompt), null);
            }
        }
    }

}
