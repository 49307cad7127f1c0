/*
 * Answers the leave prompt. Selecting "确定" finishes the publish activity, and any other item
 * leaves it open.
 */
package com.dorsarex.activity;

import com.dorsarex.view.ItemSelectListener;

class FabuExitDialogListener implements ItemSelectListener {

    final FabuNewActivity activity;

    FabuExitDialogListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onItemSelected(String item) {
        if (item.equals("确定")) {
            activity.finish();
        }
    }
}
