/*
 * Handles the choice in the publish confirmation sheet. Only the item "确定" calls submit, and any
 * other selection does nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.view.ItemSelectListener;

class FabuConfirmDialogListener implements ItemSelectListener {

    final FabuNewActivity activity;

    FabuConfirmDialogListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onItemSelected(String item) {
        if (item.equals("确定")) {
            activity.submit();
        }
    }
}
