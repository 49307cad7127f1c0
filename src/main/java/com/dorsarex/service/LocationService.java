/*
 * A started service that keeps the newest last-known fix across enabled providers. It replaces the
 * stored LocationBean through the app's DatabaseHelper, then stops itself.
 */
package com.dorsarex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.LocationBean;

/**
 * 位置服务: 取最近一次定位保存到数据库, 然后停止
 */
public class LocationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		// getProviders(true) lists only enabled providers. The latest timestamp wins, so a fix at
		// time 500 beats one at 300.
		for (String provider : manager.getProviders(true)) {
			try {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null && (last == null || location.getTime() > last.getTime())) {
					last = location;
				}
			} catch (SecurityException e) {//没有定位权限
				e.printStackTrace();
			}
		}
		// When no provider has a fix, the stored row is left as it was.
		if (last != null) {
			LocationBean bean = new LocationBean();
			bean.setLongitude(last.getLongitude());
			bean.setLatitude(last.getLatitude());
			// Clearing first keeps at most one LocationBean row.
			VehicleApp.getInstance().getDbHelper().deleteAll(LocationBean.class);
			VehicleApp.getInstance().getDbHelper().save(bean);
		}
		stopSelf();
		// A killed service is not restarted until it gets a new start.
		return START_NOT_STICKY;
	}
}
