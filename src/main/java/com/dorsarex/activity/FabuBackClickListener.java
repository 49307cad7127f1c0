/*
 * Click handler for the back button on the publish screen; it asks the activity to confirm
 * leaving.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.share.ShareHelper;

class FabuBackClickListener implements View.OnClickListener {

    final FabuNewActivity activity;

    FabuBackClickListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onClick(View v) {
        // A click that ShareHelper judges too soon after the last one is dropped, so one quick
        // double tap cannot open two exit prompts.
        if (ShareHelper.isRapidClick()) {
            return;
        }
        activity.confirmExit();
    }
}
