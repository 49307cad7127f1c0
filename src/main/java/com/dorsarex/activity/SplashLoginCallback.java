/*
 * Handles the automatic login reply on the splash screen. A "success" message registers a push
 * alias for the user id, caches the given credentials, replaces the stored user and sets it
 * app-wide. Any other message asks the activity to clear login data. The other callbacks do
 * nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.CacheManager;

import java.util.List;

/**
 * 自动登录回调
 */
class SplashLoginCallback implements ResponseCallback<LoginBean> {
    final SplashActivity activity;
    /**
     * The credentials come from the caller and are written to CacheManager only once the server
     * reports success.
     */
    private final String userName;
    private final String password;

    SplashLoginCallback(SplashActivity activity, String name, String pass) {
        this.activity = activity;
        this.userName = name;
        this.password = pass;
    }

    @Override
    public void onFailure(Request<LoginBean> request) {}

    @Override
    public void onProgress(Request<LoginBean> request, int bytesWritten) {}

    @Override
    public void onSuccess(Request<LoginBean> request, Response<LoginBean> response) {
        LoginBean bean;
        if (response != null) {
            bean = response.getResult();
            if ("success".equals(bean.getMessage())) {
                // The alias task runs in the background while the steps below continue.
                new SplashAddAliasTask(activity, bean.getSysUser().getId(), "dorsarex").execute();
                CacheManager.putString("user", userName);
                CacheManager.putString("userpassword", password);
                // Removing every UserBean row before the save leaves the new user as the only
                // stored one; the findAll after it only feeds the debug log.
                activity.dbHelper.deleteAll(UserBean.class);
                activity.dbHelper.save(bean.getSysUser());
                LogUtils.debug("--->>", "jdoe::::" + "bean.getSysUser():" + bean.getSysUser().toString());
                VehicleApp.getInstance().setUser(bean.getSysUser());
                List<UserBean> list = activity.dbHelper.findAll(UserBean.class);
                LogUtils.debug("--->>", "jdoe::::" + "bean.getSysUser()2:" + list.toString());
            } else {
                activity.clearLogin();
            }
        }
    }

    @Override
    public void onError(Request<LoginBean> request, RequestError error) {}
}
