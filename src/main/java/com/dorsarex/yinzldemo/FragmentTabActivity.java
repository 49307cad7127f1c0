/*
 * Hosts a bottom tab bar with two fragment tabs, home and "我", plus a publish button that opens an
 * image picker. The tab to show comes from the "tab_type" extra of the launching intent or of an
 * intent delivered again through onNewIntent. showTab keeps every fragment it creates in the
 * fragment manager, hiding the current one and adding or showing the next, so a tab keeps its
 * state between visits. Image paths returned by the picker are passed on to FabuNewActivity under
 * "default_list".
 */
package com.dorsarex.yinzldemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.activity.FabuNewActivity;
import com.dorsarex.fragment.HomeFragment;
import com.dorsarex.fragment.MyselfFragment;
import com.dorsarex.fragment.TabInfo;
import com.dorsarex.me.nereo.multi_image_selector.MultiImageSelectorActivity;

import java.util.ArrayList;

/**
 * 主界面: 底部首页、发布、我三个标签
 */
public class FragmentTabActivity extends VehicleActivity {

	private static final int REQUEST_IMAGE = 1;//选择图片

	/**
	 * Order matters: index 0 is the default tab, and index 1 is the one chosen by the "我" extra
	 * and by tab_me. Each TabInfo keeps its fragment after first use.
	 */
	private final TabInfo[] tabs = {
			new TabInfo("首页", HomeFragment.class, null),
			new TabInfo("我", MyselfFragment.class, null)};
	/**
	 * Null until the first showTab, so the first switch has nothing to hide.
	 */
	private TabInfo currentTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		findViewById(R.id.tab_home).setOnClickListener(this);
		findViewById(R.id.tab_publish).setOnClickListener(this);
		findViewById(R.id.tab_me).setOnClickListener(this);
		selectTab(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent before the tab is chosen from
		// it.
		setIntent(intent);
		selectTab(intent);
	}

	private void selectTab(Intent intent) {
		// Any other value, a missing extra included, falls back to the home tab.
		showTab("我".equals(intent.getStringExtra("tab_type")) ? tabs[1] : tabs[0]);
	}

	private void showTab(TabInfo tab) {
		// Picking the tab already shown returns early, so no empty transaction is committed and
		// the selection flags stay as they are.
		if (tab == currentTab) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentTab != null) {
			ft.hide(currentTab.fragment);
		}
		if (tab.fragment == null) {
			// Each fragment is created once and added under its tab's tag, which is how a fragment
			// can later be found by tag. Later visits only show it.
			tab.fragment = Fragment.instantiate(this, tab.clazz.getName(), tab.args);
			ft.add(R.id.realtabcontent, tab.fragment, tab.tag);
		} else {
			ft.show(tab.fragment);
		}
		// commitAllowingStateLoss lets a switch go through even when it runs after the activity's
		// state has been saved, for example from onNewIntent.
		ft.commitAllowingStateLoss();
		currentTab = tab;
		findViewById(R.id.tab_home).setSelected(tab == tabs[0]);
		findViewById(R.id.tab_me).setSelected(tab == tabs[1]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_home:
			showTab(tabs[0]);
			break;
		case R.id.tab_me:
			showTab(tabs[1]);
			break;
		// Publish never changes the current tab. It starts the picker for a result, and
		// onActivityResult below checks it by REQUEST_IMAGE.
		case R.id.tab_publish://发布: 先选图片
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", 9);
			intent.putExtra("select_count_mode", 1);
			startActivityForResult(intent, REQUEST_IMAGE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
			// Runs only on RESULT_OK for this request, so a cancelled pick opens nothing.
			ArrayList<String> paths = data.getStringArrayListExtra("select_result");
			Intent intent = new Intent(this, FabuNewActivity.class);
			intent.putExtra("default_list", paths);
			startActivity(intent);
		}
	}
}
