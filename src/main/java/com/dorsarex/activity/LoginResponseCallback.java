package com.dorsarex.activity;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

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
    public void onStatusError(Request<LoginBean> request, int responseCode) {
        ProgressDialogUtils.dismiss();
    }


    @Override
    public void onResponse(Request<LoginBean> request, Response<LoginBean> resposne) {
        if (resposne != null) {
            LoginBean loginBean = new LoginBean();
            loginBean = resposne.getResult();
            if (loginBean.getMessage().equals("success")) {
                com.dorsarex.xutils.a.a.c.b(activity, "登录成功");
                activity.pushAgent.enable(activity.registerCallback);
                AddAliasTask addAliasTask = new AddAliasTask(activity, loginBean.getSysUser().getId(), "dorsarex");
                addAliasTask.execute();
                com.dorsarex.xutils.a.a.a.a("user", activity.usernameEdit.getText().toString().trim());
                com.dorsarex.xutils.a.a.a.a("userpassword", activity.passwordEdit.getText().toString());
                // 保存用户信息到本地
                activity.dbUtils.b(UserBean.class);
                activity.dbUtils.b(loginBean.getSysUser());
                VehicleApp.getInstance().setUser(loginBean.getSysUser());
                List<UserBean> userBeans = new ArrayList<UserBean>();
                userBeans = activity.dbUtils.a(UserBean.class);
                activity.finish();
                // 发送个人中心事件
                new Thread(new PostPersonEventRunnable(LoginResponseCallback.this)).start();
            } else {
                com.dorsarex.xutils.a.a.c.b(activity, loginBean.getError());
                ProgressDialogUtils.dismiss();
            }
        }
        ProgressDialogUtils.dismiss();
    }
}
