/*
 * Dialog choice handler that logs out whichever button was pressed, since it ignores the button
 * text.
 */
package com.dorsarex.activity;

import com.dorsarex.view.ItemSelectListener;

class SettingLogoutListener implements ItemSelectListener {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String buttonText) {
        activity.logout();
    }
}
