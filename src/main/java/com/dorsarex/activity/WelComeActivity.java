/*
 * Shows a three-page swipeable introduction that leads to the main tab screen. onCreate stores
 * isFirstLoad in CacheManager, sets the layout, and then builds the pager from three inflated step
 * layouts with a WelcomePagerAdapter and a WelcomePageChangeListener. Only the third page has the
 * start button, whose click opens FragmentTabActivity. Resume and pause are reported to
 * MobclickAgent.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsarex.R;
import com.dorsarex.xutils.common.util.CacheManager;
import com.dorsarex.yinzldemo.FragmentTabActivity;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 欢迎页面
 *
 */

public class WelComeActivity extends VehicleActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Written as true each time this screen is created, before its layout is set.
		CacheManager.putBoolean("isFirstLoad", true);
        setContentView(R.layout.welcome);
		initViews();
   }
	
	private ViewPager vp_welcome;			// 滑动区域
	
	LinearLayout indicatorLayout;			// 指示器区域
	ImageView indicator1;				// 指示器1
	ImageView indicator2;				// 指示器2
	
	private Button btn_start;				// 开始按钮
	

	/**
	 *初始化布局 */ 
	private void initViews() {
		// 初始化View
		vp_welcome = (ViewPager) findViewById(R.id.viewpager);
		indicatorLayout=(LinearLayout)findViewById(R.id.indicator_lay);
	    indicator1=(ImageView)findViewById(R.id.indicator1);
	   	indicator2=(ImageView)findViewById(R.id.indicator2);
		
		// 初始化引导介绍
		ArrayList<View> views = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		
		View v1 = inflater.inflate(R.layout.welcome_step_1, null, false);
		View v2 = inflater.inflate(R.layout.welcome_step_2, null, false);
		View v3 = inflater.inflate(R.layout.welcome_step_3, null, false);
		
		// The button is inside the third step's inflated view, so it is found on v3. The
		// activity's findViewById would not reach it before the pager attaches that page.
		btn_start = (Button)v3.findViewById(R.id.btn_start);		
		views.add(v1);
		views.add(v2);
		views.add(v3);
		btn_start.setOnClickListener(this);
		// 设置适配器
		WelcomePagerAdapter adapter = new WelcomePagerAdapter(this, views);
		vp_welcome.setAdapter(adapter);
		vp_welcome.setCurrentItem(0);
		vp_welcome.setOnPageChangeListener(new WelcomePageChangeListener(this));

	}

	/**
	 * 跳转到主页面*/
	@Override
	public void onClick(View v) {
		// The base class sees the click first, and only btn_start is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_start:
			openActivity(FragmentTabActivity.class);
			break;
		}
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
