/*
 * Registration page: initViews sets up a 60-second countdown timer and watchers on the phone,
 * password and confirm inputs. The code button checks the phone number and then calls
 * requestCode(); the register button runs its checks in order and then calls register(). Both
 * requests show a progress dialog, build a path and query with URL-encoded values, and encrypt it
 * with DesEncryptor into a token after the host. They then run through RequestExecutor with their
 * own parser and callback, and the executor shows any errors.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.xutils.common.util.ToastUtils;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 * 注册
 */
public class RegisterActivity extends VehicleActivity
{

    @ViewInject(R.id.et_phone)
    private EditText phoneInput;

    @ViewInject(R.id.et_code)
    private EditText codeInput;

    @ViewInject(R.id.et_password)
    private EditText passwordInput;

    @ViewInject(R.id.et_confrim)
    private EditText confirmInput;

    @ViewInject(R.id.btn_code)
    Button sendCodeButton;

    RegisterCountdownTimer countDownTimer;

    @ViewInject(R.id.register_clearname)
    ImageView phoneClearView;

    @ViewInject(R.id.register_clearpass)
    ImageView passwordClearView;

    @ViewInject(R.id.register_clearconfrim)
    ImageView confirmClearView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ViewUtils.inject(this);
        super.initTitleBar();
        setTitleText("注册");

        initViews();
    }

    public void initViews()
    {
        // 60000 ms in total, ticking every 1000 ms, which gives 60 ticks.
        countDownTimer = new RegisterCountdownTimer(this, 60000, 1000);
        phoneInput.addTextChangedListener(new RegisterPhoneWatcher(this));
        passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));
        confirmInput.addTextChangedListener(new RegisterConfirmWatcher(this));
    }

    @OnClick(R.id.register_clearname)
    public void clearname(View view)
    {
        phoneInput.setText("");
    }

    @OnClick(R.id.register_clearpass)
    public void clearpass(View view)
    {
        passwordInput.setText("");
    }

    @OnClick(R.id.register_clearconfrim)
    public void clearconfrim(View view)
    {
        confirmInput.setText("");
    }

    /** 获取验证码 **/
    @OnClick(R.id.btn_code)
    public void btn_code(View view)
    {
        // Checked untrimmed against the pattern ^1[3-9]\d{9}$: "13912345678" passes, while
        // "12912345678" and an input with spaces fail.
        if (TextUtils.isEmpty(phoneInput.getText().toString()))
        {
            ToastUtils.show(RegisterActivity.this, "手机号码不能为空");
        }
        else if (!CacheUtils.getInstance().isPhoneNumber(phoneInput.getText().toString()))
        {
            ToastUtils.show(RegisterActivity.this, "手机号码不正确");
        }
        else
        {
            requestCode();// 获取验证码
        }
    }

    @OnClick(R.id.btn_register)
    public void btnregister(View view)
    {
        // Checks run in order: all four fields empty, then phone format, code length, password
        // length, and finally match. Only the first failure is toasted.
        if (TextUtils.isEmpty(phoneInput.getText().toString()))
        {
            ToastUtils.show(RegisterActivity.this, "手机号码不能为空");
        }
        else if (TextUtils.isEmpty(codeInput.getText().toString()))
        {
            ToastUtils.show(RegisterActivity.this, "验证码不能为空");
        }
        else if (TextUtils.isEmpty(passwordInput.getText().toString().trim()))
        {
            ToastUtils.show(RegisterActivity.this, "密码不能为空");
        }
        else if (TextUtils.isEmpty(confirmInput.getText().toString().trim()))
        {
            ToastUtils.show(RegisterActivity.this, "确认密码不能为空");
        }
        else if (!CacheUtils.getInstance().isPhoneNumber(phoneInput.getText().toString()))
        {
            ToastUtils.show(this, "手机号码不正确");
        }
        else if (codeInput.getText().toString().length() != 6)
        {
            ToastUtils.show(this, "验证码不正确");
        }
        else if (passwordInput.getText().toString().trim().length()<6)
        {
            ToastUtils.show(RegisterActivity.this, "密码长度不能小于6位");
        }
        else if (!confirmInput.getText().toString().equals(passwordInput.getText().toString()))
        {
            ToastUtils.show(RegisterActivity.this, "密码与确认密码不一致");
        }
        else
        {
            register();
        }
    }

    /** 获取验证码请求 **/
    public void requestCode()
    {
        // This dialog is the only progress view, because the executor's loading view is off.
        ProgressDialogUtils.show("正在发送，请稍候...", RegisterActivity.this);
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new RegisterCodeParser(this));

        // A phone number that passed the pattern is all digits, so encoding leaves it unchanged.
        String url = "/app/vuser/sendMsg.do?login_name=" + URLEncoder.encode(phoneInput.getText().toString()) + "&timestamp=" + System.currentTimeMillis();
        try
        {
            // If encryption throws, the request keeps no URL and the exception is only printed.
            String finalUrl = "http://app.example/" + DesEncryptor.encrypt(url);
            request.setUrl(finalUrl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        executor.setShowError(true);
        executor.execute(request, new RegisterCodeCallback(this));
    }

    /** 注册请求 **/
    private void register()
    {
        ProgressDialogUtils.show("正在注册，请稍候...", RegisterActivity.this);

        Request request = new Request();
        request.setMethod(4);
        request.setParser(new RegisterResultParser(this));

        // The password is trimmed before sending, so leading or trailing spaces never reach the
        // server. The code is sent unencoded.
        String url = "/app/vuser/register.do?login_name=" + URLEncoder.encode(phoneInput.getText().toString()) + "&password=" + URLEncoder.encode(passwordInput.getText().toString().trim()) + "&code=" + codeInput.getText().toString() + "&timestamp=" + System.currentTimeMillis();
        try
        {
            String finalUrl = "http://app.example/" + DesEncryptor.encrypt(url);
            request.setUrl(finalUrl);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        executor.setShowError(true);
        // On this path the executor shows errors, unlike the silent list loads elsewhere.
        executor.execute(request, new RegisterSuccessCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
