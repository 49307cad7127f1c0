/*
 * Shows the about page: once the layout is set and the annotated views are injected, the title bar
 * gets its title and the version label shows the installed version name. Taps on the agreement
 * text go to a listener built with this activity, and resume and pause are reported to the
 * analytics agent.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.xutils.util.common.AppInfoUtils;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于
 **/
public class AboutActivity extends VehicleActivity {

	@ViewInject(R.id.tv_version)
	private TextView versionText;//版本号

	@ViewInject(R.id.tv_xieyi)
	private TextView agreementText;//用户服务协议

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Must follow setContentView, because the annotated fields are looked up in the layout
		// that was just set.
		ViewUtils.inject(this);

		super.initTitleBar();

		setTitleText("关于");

		versionText.setText("版本号" + AppInfoUtils.getVersionName(this));
		agreementText.setOnClickListener(new UserAgreementClickListener(this));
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
