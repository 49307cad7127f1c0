/*
 * When the upload dialog is cancelled, this sets FabuActivity's uploading flag.
 * UploadCancellationSignal returns that flag from isCancelled, and UploadCompletionHandler reads
 * it to choose its toast.
 */
package com.dorsarex.activity;

import android.content.DialogInterface;

class CancelUploadListener implements DialogInterface.OnCancelListener {

    final FabuActivity activity;

    CancelUploadListener(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.uploading = true;
    }

}
