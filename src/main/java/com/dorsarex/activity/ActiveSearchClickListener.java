/*
 * Handles a search tap. After a rapid-click guard and a special-character check, it restarts the
 * activity's search at page 1, using the trimmed text from the search box.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.share.ShareHelper;
import com.dorsarex.xutils.common.util.ToastUtils;

class ActiveSearchClickListener implements View.OnClickListener {
    final ActiveActivity activity;

    ActiveSearchClickListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ShareHelper.isRapidClick()) {
            return;
        }
        // The special-character check runs only for non-blank input, so an empty box still
        // searches with an empty keyword. The check reads the untrimmed text.
        if (!TextUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
            if (CacheUtils.getInstance().containsSpecialChars(activity.searchEditText.getText().toString())) {
                ToastUtils.show(activity.getApplicationContext(), "输入的内容不能包含特殊字符");
                return;
            }
        }

        activity.pageNo = 1;
        NetworkUtils.hideSoftInput(activity, activity.searchEditText);
        activity.keyword = activity.searchEditText.getText().toString().trim();
        activity.searchNews(activity.keyword, activity.pageNo);
    }
}
