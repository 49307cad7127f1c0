/*
 * Runs the password-recovery screen. The user enters a phone number, asks for a verification code,
 * then submits the code with a new password entered twice. Each request builds a query path,
 * DES-encrypts the whole path, appends it to the server base and passes it to a RequestExecutor. A
 * parser and callback for each request hold a reference back to this activity. All input checks
 * run before any request is built.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
 * 找回密码
 */
public class RetrieveActivity extends VehicleActivity
{

    @ViewInject(R.id.phone_input)
    private EditText phoneInput;

    @ViewInject(R.id.code_input)
    private EditText codeInput;

    @ViewInject(R.id.password_input)
    private EditText passwordInput;
    
    @ViewInject(R.id.confirm_input)
    private EditText confirmInput;

    @ViewInject(R.id.get_code)
    Button sendCodeButton;

    /**
     * Created in initViews with the values 60000 and 1000; nothing in this class starts it.
     */
    RetrieveCountdownTimer countDownTimer;

    @ViewInject(R.id.clear_account)
    ImageView clearPhoneIcon;

    @ViewInject(R.id.clear_password)
    ImageView clearPasswordIcon;
    
    @ViewInject(R.id.clear_confirm)
    ImageView clearConfirmIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        // Injection must come after setContentView, because the @ViewInject fields and @OnClick
        // handlers are resolved against the layout it inflates.
        ViewUtils.inject(this);
        super.initTitleBar();
        setTitleText("找回密码");

        initViews();
    }

    public void initViews() 
    {
        countDownTimer = new RetrieveCountdownTimer(this, 60000, 1000);
        phoneInput.addTextChangedListener(new RetrievePhoneWatcher(this));
        passwordInput.addTextChangedListener(new RetrieveNewPasswordWatcher(this));
        confirmInput.addTextChangedListener(new RetrieveConfirmWatcher(this));
    }


    @OnClick(R.id.clear_account)
    public void clearname(View view)
    {
        phoneInput.setText("");
    }
    
    @OnClick(R.id.clear_password)
    public void clearpass(View view)
    {
        passwordInput.setText("");
    }
    
    @OnClick(R.id.clear_confirm)
    public void clearconfrim(View view)
    {
        confirmInput.setText("");
    }

    /** 获取验证码 **/
    @OnClick(R.id.get_code)
    public void btn_code(View view)
    {
        // Emptiness is checked before format, so an empty field gets the 'cannot be empty' toast.
        // Only a number accepted by isPhoneNumber reaches requestCode.
        if (TextUtils.isEmpty(phoneInput.getText().toString()))
        {
            ToastUtils.show(RetrieveActivity.this, "手机号码不能为空");
        }
        else if (!CacheUtils.getInstance().isPhoneNumber(phoneInput.getText().toString()))
        {
            ToastUtils.show(RetrieveActivity.this, "手机号码不正确");
        }
        else
        {
            requestCode();// 获取验证码
        }
    }

    @OnClick(R.id.retrieve)
    public void btnretrieve(View view)
    {
        // Only the first failing check is toasted. The four emptiness checks come first, then
        // phone format, code length, password length and the match. For example, a filled form
        // with the code '12345' stops at the code check even if the passwords differ.
        if (TextUtils.isEmpty(phoneInput.getText().toString()))
        {
            ToastUtils.show(RetrieveActivity.this, "手机号码不能为空");
        }
        else if (TextUtils.isEmpty(codeInput.getText().toString()))
        {
            ToastUtils.show(RetrieveActivity.this, "验证码不能为空");
        }
        else if (TextUtils.isEmpty(passwordInput.getText().toString().trim()))
        {
            ToastUtils.show(RetrieveActivity.this, "密码不能为空");
        }
        else if (TextUtils.isEmpty(confirmInput.getText().toString().trim()))
        {
            ToastUtils.show(RetrieveActivity.this, "确认密码不能为空");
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
            ToastUtils.show(RetrieveActivity.this, "密码长度不能小于6位");
        }
        else if (!confirmInput.getText().toString().equals(passwordInput.getText().toString()))
        {
            ToastUtils.show(RetrieveActivity.this, "密码与确认密码不一致");
        }
        else
        {
            resetPassword();
        }
    }

    /** 获取验证码请求 **/
    public void requestCode()
    {

        // Nothing in this method dismisses the dialog, and the executor's own loading indicator is
        // turned off below.
        ProgressDialogUtils.show("正在发送，请稍候...", RetrieveActivity.this);
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new RetrieveCodeParser(this));
        Log.e("注册数据", phoneInput.getText().toString());

        String url = "/app/vuser/sendMsg.do?login_name=" + URLEncoder.encode(phoneInput.getText().toString()) + "&timestamp=" + System.currentTimeMillis();
        try
        {
            // If encryption throws, the exception is only printed and no URL is set here, but the
            // request is still executed below.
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
        executor.execute(request, new RetrieveCodeCallback(this));
    }
    
    private void resetPassword()
    {
        ProgressDialogUtils.show("正在修改，请稍候...", RetrieveActivity.this);

        Request request = new Request();
        request.setMethod(4);
        request.setParser(new RetrieveResultParser(this));

        // The password is trimmed before encoding, matching the length check; the code goes in as
        // typed, and btnretrieve has already required exactly 6 characters.
        String url = "/app/vuser/updatePassword.do?login_name=" + URLEncoder.encode(phoneInput.getText().toString()) + "&password=" + URLEncoder.encode(passwordInput.getText().toString().trim()) + "&code=" + codeInput.getText().toString() + "&timestamp=" + System.currentTimeMillis();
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
        executor.execute(request, new RetrieveResultCallback(this));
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
