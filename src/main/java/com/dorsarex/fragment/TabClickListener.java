/*
 * Moves the home fragment's ViewPager to the page index fixed at construction.
 */
package com.dorsarex.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    private final HomeFragment homeFragment;
    private int index = 0;

    public TabClickListener(HomeFragment homeFragment, int i) {
        this.homeFragment = homeFragment;
        index = i;
    }

    @Override
    public void onClick(final View v) {
        // Each instance always selects the same index it was created with.
        homeFragment.viewPager.setCurrentItem(index);
    }

}
