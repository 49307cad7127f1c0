/*
 * Lets a logged-in user change the account password. A SafeClickListener is attached to the
 * title-bar right button. checkInputs validates the three fields and calls updatePassword only
 * when every check passes. Each request writes its query as a relative path, passes that path
 * through DesEncryptor.encrypt and appends the result to a fixed base address. RequestExecutor
 * then runs the request with a screen-specific parser and callback. loginChecked sends the new
 * password with the coordinates cached in onCreate, and this class does not call it itself.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.xutils.common.util.ToastUtils;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 * 安全设置
 **/
public class SetSafeActivity extends VehicleActivity {
	
	@ViewInject(R.id.setsafe_input_old_password)
	private EditText oldPasswordInput;//原密码

	@ViewInject(R.id.setsafe_input_new_password)
	EditText newPasswordInput;//新密码

	@ViewInject(R.id.setsafe_input_comfirm_password)
	private EditText confirmPasswordInput;//确认密码

	/**
	 * These default to 0.0, so loginChecked sends zeros when no location was known at creation.
	 * They are read once in onCreate and never refreshed.
	 */
	private Double longitude = 0.0;//经度
	private Double latitude = 0.0;//纬度
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setsafe);
		
		// This runs after setContentView so that the @ViewInject ids can be looked up in the
		// layout just set.
		ViewUtils.inject(this);

		super.initTitleBar();

		setTitleText("安全设置");

		// With no location, both coordinates keep their 0.0 defaults.
		if(VehicleApp.getInstance().getLocation()!=null){//如果不为null获取经纬度
			longitude = VehicleApp.getInstance().getLocation().getLongitude();//获取定位后的经度
			latitude = VehicleApp.getInstance().getLocation().getLatitude();//获取定位后的纬度
		}

		setupSaveButton();
	}
	
	@SuppressLint("NewApi")
	public void setupSaveButton(){
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("保存");
			// Clearing the background leaves only coloured text. setBackground needs API 16, which
			// is why the NewApi lint is suppressed.
			rightButton.setBackground(null);
			rightButton.setTextColor(getResources().getColor(R.color.titleBar_text));
			rightButton.setOnClickListener(new SafeClickListener(this));
	}
	
	/**
	 * The checks run in a fixed order and stop at the first failure, showing exactly one toast.
	 * Every field is trimmed, so a field of spaces counts as empty and surrounding spaces are
	 * ignored. For example, old "abc123" and new "abc123" pass both length checks (6 each) but
	 * stop at the same-password check.
	 */
	public void checkInputs(){
		
		if(TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())){//判断原密码不能为空
			ToastUtils.show(this, "旧密码不能为空");
		}else if(TextUtils.isEmpty(newPasswordInput.getText().toString().trim())){//判断新密码不能为空
			ToastUtils.show(this, "新密码不能为空");
		}else if(TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())){//判断确认密码不能为空
			ToastUtils.show(this, "确认密码不能为空");
		}else if(oldPasswordInput.getText().toString().trim().length()<6){//判断原密码是否小于 6位
			ToastUtils.show(this, "旧密码长度不能小于6位");
		}else if(newPasswordInput.getText().toString().trim().length()<6){//判断新密码是否小于 6位
			ToastUtils.show(this, "新密码长度不能小于6位");
		}else if(oldPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())){//判断新密码与原密码是否相同
			ToastUtils.show(this, "新密码与旧密码相同");
		}else if(!confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())){//当新密码与确认密码不同时
			ToastUtils.show(this, "新密码与确认密码不同");
		}else{
			updatePassword();
		}
	}
	
	/**
	 * 更新密码
	 */
	private void updatePassword(){
		// The dialog is shown before the request is queued, and nothing in this method dismisses
		// it.
		ProgressDialogUtils.show("正在修改，请稍候...", this);
		
		Request request = new Request<>();
		request.setMethod(4);//设置请求模式
		request.setParser(new PasswordChangeParser(this));
		
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/updatePassword.do");
		urlBuilder.append("?");
		urlBuilder.append("login_name=");
		// Requires a logged-in user, because getUser() is dereferenced here. Values are
		// URL-encoded with the default-charset overload, so an & or = typed in a password cannot
		// split the query.
		urlBuilder.append(URLEncoder.encode(VehicleApp.getInstance().getUser().getPhone()));//用户登录账号
		urlBuilder.append("&");
		urlBuilder.append("password=");
		urlBuilder.append(URLEncoder.encode(newPasswordInput.getText().toString().trim()));//密码
		urlBuilder.append("&");
		urlBuilder.append("oldPassword=");
		urlBuilder.append(URLEncoder.encode(oldPasswordInput.getText().toString().trim()));//原密码
		urlBuilder.append("&");
		urlBuilder.append("timestamp=");
		// The millisecond timestamp makes each encrypted path differ even when the inputs are
		// identical.
		urlBuilder.append(System.currentTimeMillis());
		
		String url = urlBuilder.toString();
		// If encrypt throws, only the stack trace is printed. setUrl is skipped, and execution
		// still continues to the executor below.
		try {
			// The whole relative path, query included, is replaced by its encrypted form behind
			// the base address, so the parameters appear only inside that segment.
			urlBuilder = new StringBuilder("http://service.example/");
			urlBuilder.append(DesEncryptor.encrypt(url));
			request.setUrl(urlBuilder.toString());// 设置URL地址
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor requestExecutor = new RequestExecutor(this);
		// Caching is off for this request and a loading indicator is shown, unlike loginChecked,
		// which runs without one.
		requestExecutor.setCacheEnabled(false);
		requestExecutor.setShowLoading(true);
		requestExecutor.execute(request, new PasswordChangeCallback(this));
	}
	
	/**
	 * 判断登录密码是否正确
	 */
	public void loginChecked(){
		// Uses the same encrypted-path pattern as updatePassword. Here the values are appended as
		// typed without URLEncoder, and the password sent is the new one from the input field.
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new SetSafeLoginParser(this));

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/loginChecked.do");
		urlBuilder.append("?");
		urlBuilder.append("login_name=");
		urlBuilder.append(VehicleApp.getInstance().getUser().getPhone());
		urlBuilder.append("&");
		urlBuilder.append("password=");
		urlBuilder.append(newPasswordInput.getText().toString().trim());//密码
		urlBuilder.append("&");
		urlBuilder.append("longitude=");
		urlBuilder.append(longitude);
		urlBuilder.append("&");
		urlBuilder.append("latitude=");
		urlBuilder.append(latitude);
		urlBuilder.append("&");
		urlBuilder.append("timestamp=");
		urlBuilder.append(System.currentTimeMillis());
		
		String url = urlBuilder.toString();
		try {
			urlBuilder = new StringBuilder("http://service.example/");
			urlBuilder.append(DesEncryptor.encrypt(url));
			request.setUrl(urlBuilder.toString());// 设置URL地址
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setCacheEnabled(false);
		requestExecutor.setShowLoading(false);
		requestExecutor.execute(request, new SetSafeLoginCallback(this));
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
