/*
 * Lets the user pick a sex value of 1 or 0 by showing the check icon on one of two rows, then
 * saves it. The choice is held in the static field sex. setupViews loads it from the current user,
 * the two click handlers change it, and submitSex reads it when building the update request.
 * SexClickListener is attached to the title-bar button. The request follows the encrypted-path
 * pattern, with SexResponseParser and SexUpdateCallback handling the reply.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改性别
 **/
public class UpdateSexActivity extends VehicleActivity {

	/**
	 * Because it is static, the value is shared across instances and outlives the activity. It
	 * starts at 1 and keeps the last choice until setupViews reloads it from a user.
	 */
	public static int sex = 1;
	
	@ViewInject(R.id.man_icon)
	private ImageView manIcon;

	@ViewInject(R.id.woman_icon)
	private ImageView womanIcon;
	
	@ViewInject(R.id.titlebar_button_right)
	private Button saveButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_sex);

		ViewUtils.inject(this);

		super.initTitleBar();

		setTitleText("性别");

		setupViews();

	}

	
	@SuppressLint("NewApi")
	public void setupViews() {
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("完成");
		saveButton.setBackground(null);
		saveButton.setTextColor(getResources().getColor(R.color.titleBar_text));
		saveButton.setOnClickListener(new SexClickListener(this));

		if (VehicleApp.getInstance().getUser() != null) {
			sex = VehicleApp.getInstance().getUser().getSex();
			// Only 0 and 1 change the icons. Any other stored value leaves both icons as the
			// layout set them, while sex still holds that value for submitSex.
			if (sex == 0) {
				womanIcon.setVisibility(View.VISIBLE);
				manIcon.setVisibility(View.GONE);
			} else if (sex == 1) {
				manIcon.setVisibility(View.VISIBLE);
				womanIcon.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 选择男性
	 * @param view
	 */
	@OnClick(R.id.btn_man)
	public void btnman(View view){
		manIcon.setVisibility(View.VISIBLE);
		womanIcon.setVisibility(View.GONE);
		// The icon state and sex are changed together, so the display matches what submitSex
		// sends.
		sex = 1;
	}
	
	/**
	 * 选择女性
	 * @param view
	 */
	@OnClick(R.id.btn_woman)
	public void btnwoman(View view){
		womanIcon.setVisibility(View.VISIBLE);
		manIcon.setVisibility(View.GONE);
		sex = 0;
	}

	/**
	 * 保存
	 */
	public void submitSex() {
		ProgressDialogUtils.show("正在修改，请稍候...", this);

		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new SexResponseParser(this));

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/updateSysUser.do");
		urlBuilder.append("?");
		urlBuilder.append("id=");
		// Requires a logged-in user, because getUser() is dereferenced here.
		urlBuilder.append(VehicleApp.getInstance().getUser().getId());
		urlBuilder.append("&");
		urlBuilder.append("sex=");
		// Sent as a bare number, 1 or 0 after either handler runs, so it needs no URL encoding.
		urlBuilder.append(sex);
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
		requestExecutor.setShowLoading(true);
		requestExecutor.execute(request, new SexUpdateCallback(this));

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
}
