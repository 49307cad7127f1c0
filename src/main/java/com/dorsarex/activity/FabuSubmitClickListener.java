/*
 * Submit-button handler for the publish screen. It checks the text and the image list, then resets
 * the upload state and requests an upload token.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.share.ShareHelper;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.xutils.common.util.ToastUtils;

class FabuSubmitClickListener implements View.OnClickListener {


    final FabuNewActivity activity;

    FabuSubmitClickListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onClick(View v) {
        if (ShareHelper.isRapidClick()) {
            return;
        }
        // Text that CacheUtils flags as containing special characters stops the submit before the
        // keyboard is hidden or any network work starts.
        if (CacheUtils.getInstance().containsSpecialChars(activity.contentEdit.getText().toString())) {
            ToastUtils.show(activity.getApplicationContext(), "输入的内容不能包含特殊字符");
            return;
        }
        NetworkUtils.hideSoftInput(activity, activity.contentEdit);
        if (activity.selectedPaths == null || activity.selectedPaths.size() <= 0) {
            ToastUtils.show(activity.getApplicationContext(), "请添加您想发布的图片");
            return;
        }
        // 清除数据，开始向七牛云服务器上传图片，以及本服务器发布新闻
        activity.uploadedUrls.clear();
        activity.uploadIndex = 0;
        activity.requestToken();

    }


}
