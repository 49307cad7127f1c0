package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.view.zoom.OnViewTapListener;

/**
 * Tap handler for the detail pager; it does nothing, so taps have no effect.
 */
class PhotoDetailTapListener   implements OnViewTapListener {
    final PhotoDetailPagerAdapter adapter;

    PhotoDetailTapListener(final PhotoDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
    }
}
