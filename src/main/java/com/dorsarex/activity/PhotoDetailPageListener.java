/*
 * Sets the photo detail screen's title to the one-based current page over the file count. For
 * example, it shows "2/5" on the second of five pages.
 */
package com.dorsarex.activity;

import android.support.v4.view.ViewPager;

class PhotoDetailPageListener implements ViewPager.OnPageChangeListener {
    final PhotoDetailActivity activity;

    PhotoDetailPageListener(final PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.setTitleText((position + 1) + "/" + (activity.fileList.size()));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
