/*
 * Toggles which review row shows its action bar. Tapping the open row closes it by setting
 * pendingIndex to -1, and tapping any other row makes that row the only open one.
 */
package com.dorsarex.activity;

import android.view.View;

class ItemToggleClickListener implements View.OnClickListener {

    private final int position;

    private final ViewHolder holder;

    final ReviewListAdapter adapter;

    ItemToggleClickListener(ReviewListAdapter reviewListAdapter, ViewHolder holder, int position) {
        adapter = reviewListAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.actionLayout.getVisibility() == View.VISIBLE) {
            adapter.activity.pendingIndex = -1;
        } else {
            adapter.activity.pendingIndex = position;
        }
        // Row looks are set only in getView, so a full redraw is what applies the new
        // pendingIndex. It also closes the row that was open before.
        adapter.activity.commentAdapter.notifyDataSetChanged();
    }

}
