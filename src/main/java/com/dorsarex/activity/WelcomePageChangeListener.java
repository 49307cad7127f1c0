/*
 * Updates the welcome pager's two indicator images and their layout when a page is selected; the
 * scroll callbacks do nothing.
 */
package com.dorsarex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.dorsarex.R;

class WelcomePageChangeListener implements OnPageChangeListener{
    final WelComeActivity activity;

    WelcomePageChangeListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 highlights indicator1 and page 0 highlights indicator2, so the images swap
        // between the first two pages. Page 2 hides the whole indicator row, and any other
        // position leaves it as it was.
        if (position == 1) {
            activity.indicator1.setImageResource(R.drawable.default_banner_selected);
            activity.indicator2.setImageResource(R.drawable.default_banner_normal);
            activity.indicatorLayout.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            activity.indicatorLayout.setVisibility(View.GONE);
        } else if (position == 0) {
            activity.indicatorLayout.setVisibility(View.VISIBLE);
            activity.indicator1.setImageResource(R.drawable.default_banner_normal);
            activity.indicator2.setImageResource(R.drawable.default_banner_selected);
        }
    }
}
