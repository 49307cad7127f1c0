/*
 * Handles the server reply to a sex change. On a "success" message it copies the static
 * UpdateSexActivity.sex into the in-memory user, rewrites the stored user, broadcasts a profile
 * event and finishes. Otherwise it toasts any server error. Every callback closes the progress
 * dialog.
 */
package com.dorsarex.activity;

import android.text.TextUtils;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class SexUpdateCallback implements ResponseCallback<SimpleBaseBean> {
    final UpdateSexActivity activity;

    SexUpdateCallback(UpdateSexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request<SimpleBaseBean> request) {
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onProgress(Request<SimpleBaseBean> request, int bytesWritten) {
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onSuccess(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response) {
        SimpleBaseBean bean;
        if (response != null) {
            bean = response.getResult();
            if ("success".equals(bean.getMessage())) {
                // The value comes from the static field, not from the activity instance, so it is
                // whatever was last assigned there before this reply arrived.
                VehicleApp.getInstance().getUser().setSex(UpdateSexActivity.sex);
                // Deleting every UserBean row before the save leaves only the current user stored.
                activity.dbHelper.deleteAll(UserBean.class);
                activity.dbHelper.save(VehicleApp.getInstance().getUser());
                new Thread(new SexEventTask(this)).start();
                activity.finish();
            } else {
                if (!TextUtils.isEmpty(bean.getError())) {
                    ToastUtils.show(activity, bean.getError());
                }
                ProgressDialogUtils.dismiss();
            }
        }
        ProgressDialogUtils.dismiss();
    }

    @Override
    public void onError(Request<SimpleBaseBean> request, RequestError error) {
        ProgressDialogUtils.dismiss();
    }
}
