/*
 * Handles the delete-confirmation action sheet. Choosing its single option returns the selected
 * paths under "select_result" with RESULT_OK and closes the review screen.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.view.ItemSelectListener;

class PhotoDetailFabuDialogListener implements ItemSelectListener {
    final PhotoDetailFabuConfirmListener owner;

    PhotoDetailFabuDialogListener(final PhotoDetailFabuConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String s) {
        // Any other selected string leaves the screen open with the selection unchanged.
        if (s.equals("确定")) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_result", owner.activity.selectedPaths);
            owner.activity.setResult(Activity.RESULT_OK, intent);
            owner.activity.finish();
        }
    }
}
