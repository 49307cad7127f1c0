package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.view.zoom.OnViewTapListener;

/**
 * Tap handler for the publish-preview pager; it does nothing, so taps have no effect.
 */
class PhotoDetailFabuTapListener implements OnViewTapListener {
    final PhotoDetailFabuPagerAdapter owner;

    PhotoDetailFabuTapListener(final PhotoDetailFabuPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
    }
}
