/*
 * Back button of the web view screen. It steps back through the web view's history while there is
 * an earlier page, and closes the screen once there is none.
 */
package com.dorsarex.activity;

import android.view.View;

class PubWebViewBackListener  implements View.OnClickListener {
    final PubWebViewActivity activity;

    PubWebViewBackListener(final PubWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
