/*
 * Opens SearchActivity from the home fragment's search control, ignoring taps for which
 * ShareHelper.isRapidClick returns true.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.SearchActivity;
import com.dorsarex.share.ShareHelper;

class SearchClickListener implements View.OnClickListener {
    private final HomeFragment homeFragment;

    SearchClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        if (!ShareHelper.isRapidClick()) {
            // The intent is built from getActivity, so the fragment must be attached when the tap
            // arrives.
            Intent intent = new Intent(homeFragment.getActivity(), SearchActivity.class);
            homeFragment.getActivity().startActivity(intent);
        }
    }
}
