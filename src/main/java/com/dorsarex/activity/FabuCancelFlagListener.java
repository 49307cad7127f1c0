/*
 * When the dialog is cancelled, this sets the activity's uploading flag to true, and
 * FabuUploadCancelChecker reports that flag to the uploader as a cancellation.
 */
package com.dorsarex.activity;

import android.content.DialogInterface;

class FabuCancelFlagListener implements DialogInterface.OnCancelListener {

    final FabuNewActivity activity;

    FabuCancelFlagListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        activity.uploading = true;
    }
}
