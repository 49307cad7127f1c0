/*
 * Handles the keyboard search action in the SearchActivity input field. A non-blank trimmed query
 * is first saved as a history entry. Then the page resets to 1, the history layout is hidden and
 * the content layout shown, and the soft keyboard is hidden. The trimmed text becomes the keyword
 * passed to searchNews. Any other action returns false, so it is left to default handling.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorsarex.entity.SearchHisBean;
import com.dorsarex.framework.util.NetworkUtils;

class SearchInputActionListener implements TextView.OnEditorActionListener {
final SearchActivity activity;
	
	SearchInputActionListener(final SearchActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (!TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
				final SearchHisBean bean = new SearchHisBean();
				bean.setStr_his(activity.searchEdit.getText().toString().trim());
				activity.historyDb.save(bean);
			}
			// The page resets before searchNews so that a new query starts from page 1.
			activity.page = 1;
			activity.historyLayout.setVisibility(View.GONE);
			activity.contentLayout.setVisibility(View.VISIBLE);
			NetworkUtils.hideSoftInput(activity, activity.searchEdit);
			activity.keyword = activity.searchEdit.getText().toString().trim();
			activity.searchNews(activity.keyword, activity.page);
			return true;
		}
		return false;
	}
}
