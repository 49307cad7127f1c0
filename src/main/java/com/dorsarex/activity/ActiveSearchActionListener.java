/*
 * Runs a new search when the keyboard's search action fires on the activity's search field. It
 * resets paging to the first page, hides the soft keyboard, stores the trimmed text as the current
 * keyword and calls searchNews with the keyword and page.
 */
package com.dorsarex.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorsarex.framework.util.NetworkUtils;

class ActiveSearchActionListener implements TextView.OnEditorActionListener {

    final ActiveActivity activity;

    ActiveSearchActionListener(ActiveActivity activeActivity) {
        activity = activeActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Returning false for other IME actions lets the
        // framework handle them its usual way.
        boolean isaction = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.pageNo = 1;
            NetworkUtils.hideSoftInput(activity, activity.searchEditText);
            isaction = true;
            activity.keyword = activity.searchEditText.getText().toString().trim();
            activity.searchNews(activity.keyword, activity.pageNo);
        }
        return isaction;
    }

}
