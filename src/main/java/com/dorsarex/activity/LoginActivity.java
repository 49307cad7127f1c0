/*
 * Login page: onCreate takes the database helper, the push agent, the "login_type" extra and any
 * known location, and puts watchers on both inputs. The login button checks both fields, then
 * login() builds the query from the name, password, coordinates and timestamp. It encrypts the
 * query with DesEncryptor and sends it through RequestExecutor, with LoginBeanParser parsing the
 * reply and LoginResponseCallback handling it. The title-bar left button and the hardware back key
 * both go through back().
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.db.DatabaseHelper;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.xutils.common.util.ToastUtils;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

/**
 * 登录
 **/
public class LoginActivity extends VehicleActivity {
	static final String TAG = LoginActivity.class.getSimpleName();

	@ViewInject(R.id.et_name)
	EditText usernameEdit;//账号(手机号)

	@ViewInject(R.id.et_pass)
	EditText passwordEdit;//密码

	@ViewInject(R.id.login_clearname)
	View accountClearView;

	@ViewInject(R.id.login_clearpass)
	View passwordClearView;

	DatabaseHelper dbUtils;//数据库帮助类
	PushAgent pushAgent;//友盟SDK Push

	public Handler handler = new Handler();

	/**
	 * Both push callbacks are built once per activity around this instance.
	 */
	public IUmengRegisterCallback registerCallback = new LoginPushRegisterCallback(this);

	public IUmengUnregisterCallback unregisterCallback = new LoginPushUnregisterCallback(this);

	private String loginType;//"exit": 从设置退出登录后打开

	/**
	 * Stays 0.0 when no location is known, and that value is still sent with the login.
	 */
	private Double longitude = 0.0;//经度
	private Double latitude = 0.0;//纬度

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ViewUtils.inject(this);

		super.initTitleBar();

		setTitleText("登录");

		dbUtils = VehicleApp.getInstance().getDbHelper();
		pushAgent = PushAgent.getInstance(this);
		loginType = getIntent().getStringExtra("login_type");

		// Read once in onCreate, so a location found later is not used for this login.
		if(VehicleApp.getInstance().getLocation()!=null){//如果不为null获取经纬度
			longitude = VehicleApp.getInstance().getLocation().getLongitude();
			latitude = VehicleApp.getInstance().getLocation().getLatitude();
		}

		usernameEdit.addTextChangedListener(new LoginAccountWatcher(this));
		passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
	}

	@OnClick(R.id.login_clearname)
	public void clearname(View view) {
		usernameEdit.setText("");
	}

	@OnClick(R.id.login_clearpass)
	public void clearpass(View view) {
		passwordEdit.setText("");
	}

	/** 注册 **/
	@OnClick(R.id.tv_register)
	public void register(View view) {
		openActivity(RegisterActivity.class);
	}

	/** 忘记密码 **/
	@OnClick(R.id.tv_forget)
	public void forget(View view) {
		openActivity(RetrieveActivity.class);
	}

	/** 登录 **/
	@OnClick(R.id.login_bt)
	public void btnlogin(View view) {
		// The account is trimmed and the password is not: a name made only of spaces counts as
		// empty, while a password is sent exactly as typed.
		if (TextUtils.isEmpty(usernameEdit.getText().toString().trim())) {
			ToastUtils.show(this, "手机号码不能为空");
		} else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
			ToastUtils.show(this, "密码不能为空");
		} else {
			login();
		}
	}

	public void login() {
		// This dialog is the only progress view, because the executor's own loading view is
		// switched off below.
		ProgressDialogUtils.show("正在登录，请稍候...", this);

		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new LoginBeanParser(this));

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/loginChecked.do");
		urlBuilder.append("?");
		urlBuilder.append("login_name=");
		urlBuilder.append(usernameEdit.getText().toString().trim());
		urlBuilder.append("&");
		urlBuilder.append("password=");
		urlBuilder.append(passwordEdit.getText().toString());//密码
		urlBuilder.append("&");
		urlBuilder.append("longitude=");
		urlBuilder.append(longitude);
		urlBuilder.append("&");
		urlBuilder.append("latitude=");
		urlBuilder.append(latitude);
		urlBuilder.append("&");
		urlBuilder.append("timestamp=");
		urlBuilder.append(System.currentTimeMillis());

		// Plain path and query, e.g.
		// "/app/vuser/loginChecked.do?login_name=13800000000&password=...&longitude=0.0&latitude=0.0&timestamp=...".
		// It is encrypted next, so none of it appears in clear in the final URL.
		String url = urlBuilder.toString();
		try {
			// The host is followed by the encrypted token; if encryption throws, no URL is set.
			urlBuilder = new StringBuilder("http://service.example/");
			urlBuilder.append(DesEncryptor.encrypt(url));
			request.setUrl(urlBuilder.toString());// 设置URL地址
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor requestExecutor = new RequestExecutor(this);
		// Caching is off so every login reaches the server.
		requestExecutor.setCacheEnabled(false);
		requestExecutor.setShowLoading(false);
		requestExecutor.execute(request, new LoginResponseCallback(this));
	}

	/**
	 * Only logs the push agent's state and changes nothing.
	 */
	final void updatePushStatus() {
		Log.d(TAG, String.format("enabled:%s  isRegistered:%s  DeviceToken:%s",
				pushAgent.isEnabled(), pushAgent.isRegistered(),
				pushAgent.getRegistrationId()));
	}

	/**
	 * 返回: 退出登录后打开的登录页退出应用, 不回到已无用户的设置页
	 */
	private void back() {
		// When opened after logging out from settings, back exits the whole app instead of
		// returning to a page that no longer has a user.
		if ("exit".equals(loginType)) {
			VehicleApp.getInstance().exitApp();
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.titlebar_iv_left) {
			back();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so that back() decides instead of the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
