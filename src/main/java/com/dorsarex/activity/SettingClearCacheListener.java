/*
 * Handles a dialog choice: only the "确定" (confirm) button wipes the cache folder's files and
 * refreshes the displayed cache size; any other button does nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.view.ItemSelectListener;

class SettingClearCacheListener implements ItemSelectListener {
    final SettingActivity activity;

    SettingClearCacheListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String buttonText) {
        if (buttonText.equals("确定")) {
            CacheUtils.getInstance().deleteFolderFile(CacheUtils.getInstance().getCachePath(), false);
            activity.showCacheSize();
        }
    }
}
