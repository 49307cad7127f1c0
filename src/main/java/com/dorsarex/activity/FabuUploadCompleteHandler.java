/*
 * Runs after each single-image upload and drives the chain. A success records the image URL and
 * uploads the next file. Once uploadIndex is no longer below the list size, it instead saves the
 * post with the trimmed text and the current user id. A failure closes the progress dialog, and
 * shows the retry dialog only when uploading is false.
 */
package com.dorsarex.activity;

import android.util.Log;

import com.dorsarex.VehicleApp;
import com.dorsarex.framework.log.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class FabuUploadCompleteHandler implements UpCompletionHandler {

    final FabuNewActivity activity;
    private final ArrayList fileList;
    private final String folder;
    private final String token;

    FabuUploadCompleteHandler(FabuNewActivity fabuNewActivity, ArrayList arraylist, String s, String s1) {
        this.activity = fabuNewActivity;
        this.fileList = arraylist;
        this.folder = s;
        this.token = s1;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            //返回key字段表示上传成功
            LogUtils.debug("devtag", "返回key is:" + key);
            // One URL is added per successful upload, in completion order, built from the fixed
            // prefix and the returned key.
            activity.uploadedUrls.add("http://cdn.example/" + key);
            // 还有图片未上传，继续上传下一张
            if (activity.uploadIndex < fileList.size()) {
                activity.uploadNextImage(fileList, folder, token);
            } else {
                // 图片上传完了，发布新闻
                String content = activity.contentEdit.getText().toString().trim();
                String authorID = VehicleApp.getInstance().getUser().getId() + "";
                activity.saveNews(content, authorID);
            }
        } else { // 上传失败
            // FabuCancelFlagListener sets uploading on a dialog cancel. An upload that fails after
            // that cancel therefore skips the retry prompt.
            if (!activity.uploading) {
                activity.showRetryDialog();
            }
            activity.dismissProgress();
            LogUtils.debug("devtag", "上传失败");
        }
        Log.e("qiniu", info.toString());
    }
}
