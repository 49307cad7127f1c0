/*
 * Closes the photo viewer screen on any tap on a photo, reaching the activity through the adapter.
 */
package com.dorsarex.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoViewerTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PhotoViewerPagerAdapter adapter;

    PhotoViewerTapListener(final PhotoViewerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        adapter.activity.finish();
    }
}
