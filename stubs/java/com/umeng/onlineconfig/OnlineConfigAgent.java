package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng online config SDK: there is no Umeng server to fetch parameters from, so
 * updateOnlineConfig only logs the request.
 */
public class OnlineConfigAgent {
	private static final OnlineConfigAgent instance = new OnlineConfigAgent();

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		Log.d("OnlineConfigAgent", "updateOnlineConfig " + context.getPackageName());
	}
}
