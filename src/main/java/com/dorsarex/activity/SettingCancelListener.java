package com.dorsarex.activity;

import com.dorsarex.view.ItemSelectListener;

class SettingCancelListener implements ItemSelectListener {
    final SettingActivity activity;

    SettingCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String buttonText) {
        activity.logout();
    }
}
