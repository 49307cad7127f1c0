/*
 * Closes the photo review screen on click without calling setResult, so the caller receives the
 * canceled default.
 */
package com.dorsarex.activity;

import android.view.View;

class PhotoDetailFabuCloseListener implements View.OnClickListener {
    final PhotoDetailFabuActivity activity;

    PhotoDetailFabuCloseListener(final PhotoDetailFabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
