/*
 * Handles the login reply. Failure, error and progress callbacks only close the shared progress
 * dialog. On a "success" message it enables push, starts alias registration, caches the typed
 * credentials, replaces the stored user record, sets the app-wide user, closes the screen and
 * posts a PersonEvent from a background thread. Any other message shows the server's error text in
 * a toast.
 */
package com.dorsarex.activity;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import com.dorsarex.xutils.common.util.ToastUtils;
import com.dorsarex.xutils.common.util.CacheManager;

class LoginResponseCallback implements ResponseCallback<LoginBean> {

    final LoginActivity activity;

    LoginResponseCallback(LoginActivity loginactivity) {
        this.activity = loginactivity;
    }

    @Override
    public void onFailure(Request<LoginBean> request) {
        ProgressDialogUtils.dismiss();
    }


    @Override
    public void onError(Request<LoginBean> request, RequestError error) {
        ProgressDialogUtils.dismiss();
    }


    @Override
    public void onProgress(Request<LoginBean> request, int responseCode) {
        ProgressDialogUtils.dismiss();
    }


    @Override
    public void onSuccess(Request<LoginBean> request, Response<LoginBean> response) {
        if (response != null) {
            LoginBean loginBean = response.getResult();
            if ("success".equals(loginBean.getMessage())) {
                ToastUtils.show(activity, "登录成功");
                activity.pushAgent.enable(activity.registerCallback);
                new LoginAddAliasTask(activity, loginBean.getSysUser().getId(), "dorsarex").execute();
                CacheManager.putString("user", activity.usernameEdit.getText().toString().trim());
                CacheManager.putString("userpassword", activity.passwordEdit.getText().toString());
                // 保存用户信息到本地
                activity.dbUtils.deleteAll(UserBean.class);
                activity.dbUtils.save(loginBean.getSysUser());
                VehicleApp.getInstance().setUser(loginBean.getSysUser());
                activity.dbUtils.findAll(UserBean.class);
                activity.finish();
                // 发送个人中心事件
                new Thread(new PostPersonEventRunnable(LoginResponseCallback.this)).start();
            } else {
                ToastUtils.show(activity, loginBean.getError());
                ProgressDialogUtils.dismiss();
            }
        }
        // This runs on every onSuccess path, so the dialog also closes when the response is null.
        ProgressDialogUtils.dismiss();
    }
}
