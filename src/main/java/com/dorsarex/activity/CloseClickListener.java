/*
 * Click listener that closes the PersonalActivity given at construction by calling its finish
 * method, ignoring which view was clicked.
 */
package com.dorsarex.activity;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    CloseClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    final PersonalActivity activity;
}
