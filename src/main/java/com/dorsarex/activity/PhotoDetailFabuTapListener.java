/*
 * Tap handler for the review pager photos. onViewTap is empty, so taps have no effect.
 */
package com.dorsarex.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoDetailFabuTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PhotoDetailFabuPagerAdapter owner;

    PhotoDetailFabuTapListener(final PhotoDetailFabuPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
    }
}
