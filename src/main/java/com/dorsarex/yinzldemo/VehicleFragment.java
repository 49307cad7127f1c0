/*
 * Base fragment that reads the app's database helper when the fragment object is constructed and
 * starts activities from its host activity.
 */
package com.dorsarex.yinzldemo;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dorsarex.VehicleApp;
import com.dorsarex.framework.db.DatabaseHelper;

/**
 * 页面基类: 数据库和界面跳转
 */
public class VehicleFragment extends Fragment {

	public DatabaseHelper database = VehicleApp.getInstance().getDbHelper();//数据库

	public void openActivity(Class<?> clazz) {
		// getActivity is the host, so this works only while the fragment is attached.
		startActivity(new Intent(getActivity(), clazz));
	}
}
