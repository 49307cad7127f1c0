/*
 * Validates the nickname field before asking the activity to submit it, and shows a toast for the
 * first rule that fails.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.xutils.common.util.ToastUtils;

class NicknameClickListener implements View.OnClickListener {
    final UpdateNicknameActivity activity;

    NicknameClickListener(UpdateNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: blank, then special characters, then fewer than 2 characters after
        // trimming. So " a " fails on length while " ab " passes.
        if (TextUtils.isEmpty(activity.nicknameInput.getText().toString().trim())) {
            ToastUtils.show(activity.getApplicationContext(), "请输入昵称");
        } else if (CacheUtils.getInstance().containsSpecialChars(activity.nicknameInput.getText().toString().trim())) {
            ToastUtils.show(activity.getApplicationContext(), "昵称不能含有特殊字符");
        } else if (activity.nicknameInput.getText().toString().trim().length() < 2) {
            ToastUtils.show(activity.getApplicationContext(), "请输入的昵称不能小于2位");
        } else {
            activity.submitNickname();
        }
    }
}
