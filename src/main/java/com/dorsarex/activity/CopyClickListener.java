/*
 * Copies a review's comment text to the clipboard when its copy area is tapped, then shows a toast
 * on the detail activity. Rapid repeat taps are ignored.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.share.ShareHelper;
import com.dorsarex.xutils.common.util.ToastUtils;

class CopyClickListener implements View.OnClickListener {

    private final ReviewDataDetailBean bean;

    final ReviewListAdapter adapter;

    CopyClickListener(ReviewListAdapter reviewListAdapter, ReviewDataDetailBean detail) {
        adapter = reviewListAdapter;
        bean = detail;
    }

    @Override
    public void onClick(View v) {
        if (!ShareHelper.isRapidClick()) {
            // The adapter builds a new listener on every bind, so this copies the review the row
            // shows now, even on a recycled view.
            DialogUtils.copyToClipboard(bean.getComment_content(), adapter.activity);
            ToastUtils.show(adapter.activity, "\u590d\u5236\u6210\u529f");
        }
    }

}
