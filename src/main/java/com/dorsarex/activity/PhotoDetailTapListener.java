package com.dorsarex.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Tap handler for the detail pager: a tap on a photo closes the viewer.
 */
class PhotoDetailTapListener   implements PhotoViewAttacher.OnViewTapListener {
    final PhotoDetailPagerAdapter adapter;

    PhotoDetailTapListener(final PhotoDetailPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        adapter.activity.finish();
    }
}
