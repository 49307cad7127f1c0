/*
 * Hub for the settings screen. Annotated click handlers open the security, about and feedback
 * screens, and the clear-cache and exit actions each ask for confirmation through
 * ActionSheetDialog with their own listener. onCreate shows the current size of the cache folder.
 * logout removes the push alias, then clears the stored user from the database, the application
 * singleton and the saved password before opening LoginActivity. Update checks show a progress
 * dialog and hand the result to SettingUpdateListener.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.db.DatabaseHelper;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.view.ActionSheetDialog;
import com.dorsarex.xutils.common.util.CacheManager;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;

/**
 * 设置
 **/
public class SettingActivity extends VehicleActivity {

	/**
	 * Created during construction, so it binds to the looper of the thread that constructs the
	 * activity.
	 */
	public Handler handler = new Handler();

	public IUmengUnregisterCallback unregisterCallback = new SettingUnregisterCallback(this);
	
	
	PushAgent pushAgent;
	private DatabaseHelper dbHelper;
	private String cacheSize;
	private Context context;
	private TextView cacheSizeText;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		super.initTitleBar();

		setTitleText("设置");
		ViewUtils.inject(this);
		// The helper comes from the application singleton, and logout uses it without a null
		// check.
		dbHelper=VehicleApp.getInstance().getDbHelper();
		cacheSizeText=(TextView) findViewById(R.id.text_cache_size);
		// The application context is kept rather than the activity, and logout sets this field
		// back to null.
		context=getApplicationContext();
		pushAgent = PushAgent.getInstance(this);
		
		// Runs after cacheSizeText is found, because showCacheSize writes into it.
		showCacheSize();
	}

	/**
	 * 显示缓存大小
	 */
	final void showCacheSize() {
		File file = new File(CacheUtils.getInstance().getCachePath());
		// A missing folder is created first, so the size is measured on an existing, empty folder.
		if (!file.exists()) {
			file.mkdirs();
		}
		cacheSize = CacheUtils.formatSize(CacheUtils.getFolderSize(file));
		LogUtils.debug("devone", CacheUtils.getInstance().getCachePath() + "文件大小：" + cacheSize);
		cacheSizeText.setText(cacheSize);
	}

	/**
	 * 安全设置
	 * @param view
	 */
	@OnClick(R.id.text_apply)
	public void safeSetting(View view){
		openActivity(SetSafeActivity.class);
	}

	/**
	 * 清除缓存
	 * @param view
	 */
	@OnClick(R.id.text_clear)
	public void clear(View view){
		ActionSheetDialog.show(SettingActivity.this, 
				"清除后部分功能可能会有影响!", 
				new String[] { "确定" }, 
				new SettingClearCacheListener(this));
	}

	/**
	 * 关于
	 * @param view
	 */
	@OnClick(R.id.text_about)
	public void about(View view){
		openActivity(AboutActivity.class);
	}

	/**
	 * 意见反馈
	 * @param view
	 */
	@OnClick(R.id.text_feedback)
	public void feedback(View view){
		openActivity(SetFeedBackActivity.class);
	}

	/**
	 * 退出
	 * @param view
	 */
	@OnClick(R.id.text_exit)
	public void exit(View view){
		ActionSheetDialog.show(SettingActivity.this, 
				"确定退出吗？", 
				new String[] { "确定" }, 
				new SettingLogoutListener(this));
	}

	public void logout() {
		// The alias is removed using the user id, read from the singleton here. This must happen
		// before setUser(null) below, after which the id can no longer be reached this way.
		new RemoveAliasTask(SettingActivity.this, 
				VehicleApp.getInstance().getUser().getId(), "dorsarex").execute();
		// Deletes every stored UserBean row, not just the current user's.
		dbHelper.deleteAll(UserBean.class);

		VehicleApp.getInstance().setUser(null);
		// An empty saved password makes SplashActivity skip its automatic login on the next start,
		// since it logs in only when both the saved name and password are non-empty.
		CacheManager.putString("userpassword","");
		context = null;
		//显示登陆界面
		Intent intent=new Intent();
		intent.setClass(this, LoginActivity.class);
		// This extra marks the login screen's launch as coming from a logout.
		intent.putExtra("login_type", "exit");
		openActivity(intent); 
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void copyDeviceToken() {
		// ClipboardManager 是API 11开始提供的，所以只有当API level>=11的时候才能使用该类
		if (Build.VERSION.SDK_INT >= 11) {
			String deviceToken = pushAgent.getRegistrationId();
			// An empty registration id is not copied, so the clipboard keeps its previous content.
			if (!TextUtils.isEmpty(deviceToken)) {
				ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clip.setText(deviceToken);
			}
		}
	}


	/**
	 * 检查更新
	 * @param view
	 */
	@OnClick(R.id.text_checkupdate)
	public void checkUpdate(View view){
		ProgressDialogUtils.show("正在检测,请稍候...", this);
		// The listener is set right after the check starts, and the progress dialog shown above is
		// not dismissed in this method.
		UmengUpdateAgent.forceUpdate(this);
		UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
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
