package com.dorsarex.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Closes the photo activity when a photo is tapped.
 */
class Photo2TapListener implements PhotoViewAttacher.OnViewTapListener {
    final Photo2PagerAdapter adapter;

    Photo2TapListener(final Photo2PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        adapter.activity.finish();
    }
}
