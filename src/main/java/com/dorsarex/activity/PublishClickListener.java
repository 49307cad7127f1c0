/*
 * Handles the publish button on FabuActivity. It rejects content with special characters, hides
 * the keyboard, requires a chosen image path and then calls uploadNews with that path. Each failed
 * check shows a toast and stops, and rapid repeat taps are ignored.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.share.ShareHelper;
import com.dorsarex.xutils.common.util.ToastUtils;

class PublishClickListener implements View.OnClickListener {

    final FabuActivity activity;

    PublishClickListener(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public void onClick(View v) {
        if (!ShareHelper.isRapidClick()) {
            // The text check comes first, so text with special characters is rejected even when no
            // image was picked.
            if (CacheUtils.getInstance().containsSpecialChars(activity.newsContent.getText().toString())) {
                ToastUtils.show(activity.getApplicationContext(),
                        "\u8f93\u5165\u7684\u5185\u5bb9\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26");
            } else {
                NetworkUtils.hideSoftInput(activity, activity.newsContent);
                // TextUtils.isEmpty treats a null and an empty path alike. Either way the upload
                // does not start.
                if (TextUtils.isEmpty(activity.filePath)) {
                    ToastUtils.show(activity, "\u6682\u65e0\u56fe\u7247");
                } else {
                    activity.uploadNews(activity.filePath);
                }
            }
        }
    }

}
