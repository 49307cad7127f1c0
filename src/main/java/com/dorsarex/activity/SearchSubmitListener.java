/*
 * Click handler for the search button. A non-blank query that CacheUtils flags as containing
 * special characters shows a toast and stops. Otherwise, a non-blank query is saved to history.
 * The page then resets to 1, both layouts are hidden, the keyboard is hidden, and searchNews runs
 * with the trimmed text as the keyword.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.entity.SearchHisBean;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.xutils.common.util.ToastUtils;

class SearchSubmitListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchSubmitListener(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onClick(final View v) {
		if (!TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
			// The character check reads the untrimmed text, while the history entry and the
			// keyword use the trimmed text.
			if (CacheUtils.getInstance().containsSpecialChars(activity.searchEdit.getText().toString())) {
				ToastUtils.show(activity.getApplicationContext(), "输入的内容不能包含特殊字符");
				return;
			}

			final SearchHisBean bean = new SearchHisBean();
			bean.setStr_his(activity.searchEdit.getText().toString().trim());
			activity.historyDb.save(bean);
		}
		// A blank query skips the history save but still reaches searchNews, with an empty
		// keyword.
		activity.page = 1;
		activity.historyLayout.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.GONE);
		NetworkUtils.hideSoftInput(activity, activity.searchEdit);
		activity.keyword = activity.searchEdit.getText().toString().trim();
		activity.searchNews(activity.keyword, activity.page);
	}

}
