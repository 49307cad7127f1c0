/*
 * Validates the signature input before asking the activity to submit it, and toasts the first rule
 * that fails.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.xutils.common.util.ToastUtils;

class SignClickListener implements View.OnClickListener{
    final UpdateSignActivity activity;

    SignClickListener(UpdateSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The raw text is tested without trimming, so spaces alone count as content and go on to
        // the special-character check.
        if (activity.signInput.getText().toString().isEmpty()) {
            ToastUtils.show(activity.getApplicationContext(), "输入内容不能为空");
        } else if (CacheUtils.getInstance().containsSpecialChars(activity.signInput.getText().toString())) {
            ToastUtils.show(activity.getApplicationContext(), "输入内容不能含有特殊字符");
        } else {
            activity.submitSign();
        }
    }
}
