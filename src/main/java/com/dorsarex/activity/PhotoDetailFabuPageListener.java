/*
 * Keeps the page counter and the single select button in step with the page shown in the review
 * pager.
 */
package com.dorsarex.activity;

import android.support.v4.view.ViewPager;

import com.dorsarex.R;

class PhotoDetailFabuPageListener implements ViewPager.OnPageChangeListener {
    final PhotoDetailFabuActivity owner;

    PhotoDetailFabuPageListener(final PhotoDetailFabuActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so the first of 4 pages shows "1/4".
        owner.pageCountView.setText((position + 1) + "/" + owner.pageItems.size());
        // One select button serves every page, so its image is recomputed from that page's checked
        // flag on each page change.
        if (owner.pageItems.get(position).isChecked()) {
            owner.addButton.setBackgroundResource(R.drawable.album_photo_select_pressed);
        } else {
            owner.addButton.setBackgroundResource(R.drawable.album_photo_select_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
