/*
 * Receives the result of the avatar file upload and builds the public avatar URL from the returned
 * key. If the upload succeeded, it asks the activity to send that URL to the server; otherwise it
 * dismisses the progress dialog. The URL is stored before the status check, so it changes even
 * when the upload fails.
 */
package com.dorsarex.activity;

import android.util.Log;

import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class QiniuUploadHandler implements UpCompletionHandler {
    final PersonalSettingActivity activity;

    QiniuUploadHandler(final PersonalSettingActivity personalSettingActivity) {
        this.activity = personalSettingActivity;
    }

    @Override
    public void complete(String fileName, ResponseInfo info, JSONObject res) {
        LogUtils.debug("xipp", "返回key is:" + fileName);
        // AvatarUpdateCallback later reads avatarUrl, both to save it on the user and to build the
        // thumbnail URL.
        activity.avatarUrl = "http://files.example/" + fileName;
        Log.e("qiniu", info.toString());
        if (info.isOK()) {
            activity.updateAvatarOnServer();
        } else {
            ProgressDialogUtils.dismiss();
        }
    }
}
