/*
 * Last step of the avatar change: handles the server's reply to the new avatar URL. A "success"
 * message stores the URL on the user, replaces the stored user row and updates the app-wide user.
 * It then shows a cropped thumbnail and posts a head-photo event from a new thread. Any other
 * message is shown as a toast. onSuccess ends by dismissing the progress dialog, and the other
 * three callbacks dismiss it too.
 */
package com.dorsarex.activity;

import android.net.Uri;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class AvatarUpdateCallback implements ResponseCallback<SimpleBaseBean> {
    final PersonalSettingActivity activity;

    AvatarUpdateCallback(final PersonalSettingActivity personalSettingActivity) {
        this.activity = personalSettingActivity;
    }

    @Override
    public void onSuccess(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response) {
        if (response != null) {
            SimpleBaseBean bean = response.getResult();
            // Calling equals on the literal means a null message takes the toast branch instead of
            // throwing.
            if ("success".equals(bean.getMessage())) {
                ToastUtils.show(activity, "修改成功");
                activity.user.setPic_url(activity.avatarUrl);
                // All stored users are deleted before the save, so only the updated user remains.
                activity.dbHelper.deleteAll(UserBean.class);
                activity.dbHelper.save(activity.user);
                VehicleApp.getInstance().setUser(activity.user);
                // The query asks the image host for a 200x200 thumbnail, then a 180x180 crop
                // around the center.
                activity.avatarView.setImageURI(Uri.parse(activity.avatarUrl + "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
                (new Thread(new PersonEventPoster(this))).start();
            } else {
                ProgressDialogUtils.dismiss();
                ToastUtils.show(activity, bean.getMessage());
            }
        }
        // This runs after both branches, so the non-success branch dismisses the dialog twice.
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onFailure(Request<SimpleBaseBean> request) {
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onProgress(Request<SimpleBaseBean> request, int i) {
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onError(Request<SimpleBaseBean> request, RequestError requestError) {
        ProgressDialogUtils.dismiss();
    }
}
