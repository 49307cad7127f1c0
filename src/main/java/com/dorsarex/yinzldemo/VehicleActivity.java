/*
 * Base activity that adds itself to the app's activity list on create and removes itself on
 * destroy. It also takes the shared database helper and can set up a title bar whose back button
 * closes the screen. A subclass that uses the title bar calls initTitleBar after setContentView,
 * and only then setTitleText or setTitleBarBackground.
 */
package com.dorsarex.yinzldemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.framework.db.DatabaseHelper;

/**
 * 界面基类: 标题栏(返回、标题、右侧按钮)、数据库和界面跳转
 */
public class VehicleActivity extends FragmentActivity implements View.OnClickListener {

	private View titleBar;//标题栏
	private TextView titleView;//标题
	public TextView rightButton;//标题栏右侧按钮
	public DatabaseHelper dbHelper;//数据库

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VehicleApp.getInstance().addActivity(this);
		dbHelper = VehicleApp.getInstance().getDbHelper();
	}

	@Override
	protected void onDestroy() {
		VehicleApp.getInstance().getActivities().remove(this);
		super.onDestroy();
	}

	/**
	 * 初始化标题栏, 在setContentView之后调用
	 */
	public void initTitleBar() {
		// These lookups find nothing until the layout is set, so titleView and titleBar stay null
		// if initTitleBar runs too early.
		titleBar = findViewById(R.id.rl_titlebar);
		titleView = (TextView) findViewById(R.id.titlebar_tv);
		rightButton = (TextView) findViewById(R.id.titlebar_tv_right);
		findViewById(R.id.titlebar_iv_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 返回: 界面自己的onClick先处理, 没有处理返回的界面也关闭
				// The subclass's onClick sees the back view first, so it can act on it, and finish
				// still runs here whether or not it handled the click.
				VehicleActivity.this.onClick(v);
				finish();
			}
		});
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setTitleBarBackground(int resId) {
		titleBar.setBackgroundResource(resId);
	}

	public void openActivity(Class<?> clazz) {
		openActivity(new Intent(this, clazz));
	}

	public void openActivity(Intent intent) {
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Reached when a subclass passes the back button's click on to super.
		if (v.getId() == R.id.titlebar_iv_left) {//返回
			finish();
		}
	}
}
