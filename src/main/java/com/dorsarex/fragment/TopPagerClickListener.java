/*
 * Holds the ViewPagerFragmentTop it was created for; its onClick has an empty body.
 */
package com.dorsarex.fragment;

import android.view.View;

class TopPagerClickListener implements View.OnClickListener {
    final ViewPagerFragmentTop fragment;

    TopPagerClickListener(ViewPagerFragmentTop fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
