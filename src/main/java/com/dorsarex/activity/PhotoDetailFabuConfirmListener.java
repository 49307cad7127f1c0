/*
 * Confirms the selection on the photo review screen. If any photos were unchecked, it first asks
 * through an action sheet before returning. Otherwise it returns the selected paths under
 * "select_result" with RESULT_OK and closes.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsarex.view.ActionSheetDialog;

class PhotoDetailFabuConfirmListener implements View.OnClickListener {
    final PhotoDetailFabuActivity activity;

    PhotoDetailFabuConfirmListener(final PhotoDetailFabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: 5 files with 3 selected paths ask to confirm deleting 2 images. Confirming
        // returns the same result as the else branch.
        if (activity.selectedPaths.size() < activity.fileList.size()) {
            //弹窗提示
            ActionSheetDialog.show(activity, "确认删除" + (activity.fileList.size() - activity.selectedPaths.size()) + "张图片?", new String[]{"确定"},
                    new PhotoDetailFabuDialogListener(this));
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_result", activity.selectedPaths);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
