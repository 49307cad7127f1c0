/*
 * Finishes an image upload for FabuActivity. When the upload library reports success, it builds
 * the media address from the returned key and calls saveNews with that address, the trimmed
 * content text and the current user's id. Otherwise it shows one of two toasts and dismisses the
 * progress dialog.
 */
package com.dorsarex.activity;

import android.util.Log;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.log.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;
import com.dorsarex.xutils.common.util.ToastUtils;

class UploadCompletionHandler implements UpCompletionHandler {

    final FabuActivity activity;

    UploadCompletionHandler(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            LogUtils.debug("yinzl", "\u8fd4\u56dekey is:" + key);
            // The progress dialog is not dismissed on this path; here only the failure branch
            // closes it.
            activity.saveNews("http://media.example/" + key, activity.newsContent.getText()
                    .toString().trim(), String.valueOf(VehicleApp.getInstance().getUser().getId()));
        } else {
            // CancelUploadListener sets uploading to true when the dialog is cancelled. So true
            // here means the failure followed a user cancel, and that case gets the second toast.
            if (!activity.uploading) {
                ToastUtils.show(activity, "\u53d1\u5e03\u5931\u8d25");
            } else {
                ToastUtils.show(activity, "\u53d6\u6d88\u4e0a\u4f20");
            }
            ProgressDialogUtils.dismiss();
            LogUtils.debug("yinzl", "\u4e0a\u4f20\u5931\u8d25");
        }
        // The full response info is logged for both outcomes.
        Log.e("qiniu", info.toString());
    }

}
