/*
 * Edits the user's nickname. onCreate injects the views and turns the title-bar right button into
 * a confirm button wired to NicknameClickListener. It then pre-fills the field with the current
 * name and shows the clear icon. A NicknameTextWatcher is attached in every case, and tapping the
 * clear icon empties the field. submitNickname sends the user id and the URL-encoded field text
 * through an encrypted path, with NicknameResponseParser and NicknameUpdateCallback handling the
 * reply.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.net.URLEncoder;

/**
 * 修改昵称
 **/
public class UpdateNicknameActivity extends VehicleActivity {

	@ViewInject(R.id.nick_text_input)
	EditText nicknameInput;
	
	@ViewInject(R.id.btn_login_clearname)
	ImageView clearButton;
	
	/**
	 * The title bar's right button, reached by its id.
	 */
	@ViewInject(R.id.titlebar_button_right)
	private Button saveButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_nickname);
		
		ViewUtils.inject(this);
		
		super.initTitleBar();
		
		setTitleText("修改昵称");
		
		setupSaveButton();
		initNickname();
	}
	
	@SuppressLint("NewApi")
	public void setupSaveButton(){
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("确定");
		saveButton.setBackground(null);
		saveButton.setTextColor(getResources().getColor(R.color.titleBar_text));
		saveButton.setOnClickListener(new NicknameClickListener(this));
	}
	
	public void initNickname() {
		// The field is pre-filled only when a user exists with a non-empty name. Otherwise the
		// field stays empty and the clear icon keeps its layout visibility.
		if(VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getName())){
			nicknameInput.setText(VehicleApp.getInstance().getUser().getName());
			// Setting the selection to the name's length places the cursor after the last
			// character: a 4-character name gives position 4.
			nicknameInput.setSelection(VehicleApp.getInstance().getUser().getName().length());
			clearButton.setVisibility(View.VISIBLE);
		}
		// The watcher is attached after setText, so the pre-fill does not trigger it.
		nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
	}
	
	public void submitNickname(){
		ProgressDialogUtils.show("正在修改，请稍候...", this);
		
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new NicknameResponseParser(this));

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/updateSysUser.do");
		urlBuilder.append("?");
		urlBuilder.append("id=");
		// Requires a logged-in user, because getUser() is dereferenced here.
		urlBuilder.append(VehicleApp.getInstance().getUser().getId());
		urlBuilder.append("&");
		urlBuilder.append("name=");
		// The text is sent untrimmed, and this method applies no length or emptiness check.
		urlBuilder.append(URLEncoder.encode(nicknameInput.getText().toString()));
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
		requestExecutor.execute(request, new NicknameUpdateCallback(this));
		
	}
	
	/**
	 * 设置清除按钮
	 * @param view
	 */
	@OnClick(R.id.btn_login_clearname)
	public void loginclearname(View view){
		nicknameInput.setText("");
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
