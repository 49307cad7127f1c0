/*
 * Start-up screen that restores a saved session and routes to the next screen. onCreate first
 * secures a database helper, caches any known location and shows the version. It then enables push
 * with SplashRegisterCallback and runs initUser, which logs in automatically when both a saved
 * name and password exist. Next it starts a SplashDelayThread and the location service. login
 * sends an encrypted check handled by SplashLoginParser and SplashLoginCallback. clearLogin wipes
 * the session, and goToMain uses the isFirstLoad flag to choose between the tab screen and
 * WelComeActivity.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.db.DatabaseHelper;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.service.LocationService;
import com.dorsarex.xutils.util.common.AppInfoUtils;
import com.dorsarex.xutils.common.util.CacheManager;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.FragmentTabActivity;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 启动页
 **/
public class SplashActivity extends VehicleActivity {
	static final String TAG = SplashActivity.class.getSimpleName();

	@ViewInject(R.id.text_version)
	private TextView versionText;

	private String savedUsername = "";
	private String savedPassword = "";
	public DatabaseHelper dbHelper;//数据库帮助类
	private Context context;

	private Double longitude = 0.0;//经度
	private Double latitude = 0.0;//纬度
	PushAgent pushAgent;//友盟SDK Push

	public Handler handler = new Handler();

	public IUmengRegisterCallback registerCallback = new SplashRegisterCallback(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ViewUtils.inject(this);

		dbHelper = VehicleApp.getInstance().getDbHelper();
		// When the application singleton holds no helper, one is created on the named database
		// file, so later calls such as clearLogin have a helper.
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.create(SplashActivity.this,
					"DH_HGM.db", true);
		}

		// The coordinates are read before initUser because login appends them. Without a location
		// both stay 0.0.
		if(VehicleApp.getInstance().getLocation()!=null){//如果不为null获取经纬度
			longitude = VehicleApp.getInstance().getLocation().getLongitude();//获取定位后的经度
			latitude = VehicleApp.getInstance().getLocation().getLatitude();//获取定位后的纬度
		}

		versionText.setText("版本号"+AppInfoUtils.getVersionName(this));

		// Push is started and enabled before initUser runs its alias task.
		initPush();
		initUser();
		
		new SplashDelayThread(this).start();
		
		// 启动位置服务
		startLocationService();
	}

	private void initUser() {
		savedUsername = CacheManager.getString("user");
		savedPassword = CacheManager.getString("userpassword");

		// Both values must be non-empty. SettingActivity.logout stores an empty password, which
		// turns this branch off.
		if (!TextUtils.isEmpty(savedUsername)
				&& !TextUtils.isEmpty(savedPassword)) {
			login(savedUsername, savedPassword);
		}

		// This check runs right after login is started, not in its callback, so it sees the user
		// as set at this moment. With no user or an empty id, the device ANDROID_ID is used as the
		// alias.
		if (VehicleApp.getInstance().getUser()==null||TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			new SplashAddAliasTask(this, Settings.Secure.getString(
					getContentResolver(), Settings.Secure.ANDROID_ID),
					"dorsarex").execute();
		}
	}

	private void initPush() {
		pushAgent = PushAgent.getInstance(this);

		pushAgent.onAppStart();
		pushAgent.enable(registerCallback);
	}

	public void login(String userName, String passWord) {
		// Uses the same encrypted-path pattern as the other screens. The name and password are
		// appended as given, and the callback also receives both values.
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new SplashLoginParser(this));

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/loginChecked.do");
		urlBuilder.append("?");
		urlBuilder.append("login_name=");
		urlBuilder.append(userName);
		urlBuilder.append("&");
		urlBuilder.append("password=");
		urlBuilder.append(passWord);//密码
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
		// No loading indicator is shown, since this request runs behind the splash layout.
		requestExecutor.setCacheEnabled(false);
		requestExecutor.setShowLoading(false);
		requestExecutor.execute(request, new SplashLoginCallback(this, userName, passWord));
	}

	final void clearLogin() {
		// Clears the same state as SettingActivity.logout (stored user rows, the application user
		// and the saved password) but removes no alias and opens no screen.
		dbHelper.deleteAll(UserBean.class);

		VehicleApp.getInstance().setUser(null);
		CacheManager.putString("userpassword","");
		context = null;
	}

	final void goToMain() {
		Intent intent = new Intent();
		// If isFirstLoad is true, the next screen is FragmentTabActivity; otherwise it is
		// WelComeActivity. finish() then takes the splash out of the back stack.
		intent.setClass(this, CacheManager.getBoolean("isFirstLoad") ? FragmentTabActivity.class : WelComeActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}
	
	// 屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK，同时没有重复
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Returning true consumes the first Back press. Repeated key events and other keys
			// fall through to the default handling.
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	final void logPushState() {
		String packageName = getApplicationContext().getPackageName();
		// The SDK version in this log line is a fixed string, not a value read from the library.
		Log.e("devtwo", String.format(
				"enabled:%s  isRegistered:%s  DeviceToken:%s "
						+ "SdkVersion:%s AppVersionCode:%s AppVersionName:%s",
				pushAgent.isEnabled(), pushAgent.isRegistered(),
				pushAgent.getRegistrationId(), "2.4.1",
				UmengMessageDeviceConfig.getAppVersionCode(this),
				UmengMessageDeviceConfig.getAppVersionName(this)));
		copyDeviceToken();
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void copyDeviceToken() {
		// ClipboardManager 是API 11开始提供的，所以只有当API level>=11的时候才能使用该类
		if (Build.VERSION.SDK_INT >= 11) {
			String deviceToken = pushAgent.getRegistrationId();
			Log.d("devtwo", deviceToken);
			if (!TextUtils.isEmpty(deviceToken)) {
				ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clip.setText(deviceToken);
			}
		}
	}


	// 启动位置服务
	private void startLocationService() {
		// The application context is used, so starting the service does not depend on this
		// activity, which finishes in goToMain.
		Intent intent = new Intent(getApplicationContext(), LocationService.class);
		startService(intent);
	}
}
