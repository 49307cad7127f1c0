/*
 * Edits the user's signature text. setupViews turns the title-bar button into a confirm button
 * wired to SignClickListener. When the user has a non-empty label, it also fills the field and
 * shows how many of 18 characters remain. addSignWatcher attaches a SignTextWatcher to the field.
 * submitSign sends the user id and the URL-encoded text through the encrypted-path pattern, with
 * SignResponseParser and SignUpdateCallback handling the reply.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 * 修改个性签名
 **/
public class UpdateSignActivity extends VehicleActivity {

	@ViewInject(R.id.sign_text_input)
	EditText signInput;
	
	@ViewInject(R.id.sign_text_count)
	TextView countText;
	
	@ViewInject(R.id.titlebar_button_right)
	private Button saveButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_sign);
		
		ViewUtils.inject(this);

		super.initTitleBar();

		setTitleText("个性签名");

		setupViews();
		addSignWatcher();
	}

	@SuppressLint("NewApi")
	public void setupViews() {
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("完成");
		saveButton.setBackground(null);
		saveButton.setTextColor(getResources().getColor(R.color.titleBar_text));
		saveButton.setOnClickListener(new SignClickListener(this));

		// The field is filled only when a user exists with a non-empty label. Otherwise the count
		// text keeps its layout value.
		if (VehicleApp.getInstance().getUser() != null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getLabel())) {
			signInput.setText(VehicleApp.getInstance().getUser().getLabel());
			// The remaining count is 18 minus the trimmed label length, so a 5-character label
			// shows 13 and a 20-character label shows -2.
			countText.setText(18-VehicleApp.getInstance().getUser().getLabel().trim().length()+"");
			addSignWatcher();
		}
	}

	public void addSignWatcher() {
		signInput.addTextChangedListener(new SignTextWatcher(this));
	}

	public void submitSign() {
		ProgressDialogUtils.show("正在修改，请稍候...", this);

		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new SignResponseParser(this));

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("/app/vuser/updateSysUser.do");
		urlBuilder.append("?");
		urlBuilder.append("id=");
		// Requires a logged-in user, because getUser() is dereferenced here.
		urlBuilder.append(VehicleApp.getInstance().getUser().getId());
		urlBuilder.append("&");
		urlBuilder.append("label=");
		// The text is sent untrimmed, while the count above uses the trimmed length.
		urlBuilder.append(URLEncoder.encode(signInput.getText().toString()));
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
		// The loading indicator and the progress dialog shown above are both on while the request
		// runs.
		requestExecutor.setShowLoading(true);
		requestExecutor.execute(request, new SignUpdateCallback(this));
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
