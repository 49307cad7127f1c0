/*
 * Closes the progress dialog when an Umeng update check returns, and may show a "latest version"
 * toast.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.xutils.common.util.ToastUtils;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 版本升级监听器
 */
class SettingUpdateListener implements UmengUpdateListener {
    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        ProgressDialogUtils.dismiss();
        // Any status other than 0, or a null response, shows "已经是最新版本" (already the latest
        // version). Status 0 with a response shows nothing here.
        if (updateStatus != 0 || updateInfo == null) {
            ToastUtils.show(activity, "已经是最新版本");
        }

    }

}
