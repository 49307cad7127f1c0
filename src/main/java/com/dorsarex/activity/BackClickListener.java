/*
 * Click listener that ends the owning PersonalActivity by calling finish on it whenever the bound
 * view is tapped, whatever view is passed in.
 */
package com.dorsarex.activity;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    BackClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }

    final PersonalActivity activity;
}
