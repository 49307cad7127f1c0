/*
 * Click handler that asks the sex-update activity to submit, with no input checks of its own.
 */
package com.dorsarex.activity;

import android.view.View;

class SexClickListener implements View.OnClickListener {
    final UpdateSexActivity activity;

    SexClickListener(UpdateSexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSex();
    }
}
