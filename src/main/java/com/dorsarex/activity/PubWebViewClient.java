/*
 * Loads each URL the page navigates to in the same WebView. Returning true tells the WebView the
 * navigation is handled, so no other app is asked to open it.
 */
package com.dorsarex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PubWebViewClient extends WebViewClient {
    final PubWebViewActivity activity;

    PubWebViewClient(final PubWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
