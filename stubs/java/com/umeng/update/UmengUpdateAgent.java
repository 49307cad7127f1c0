package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.common.UmengServer;

/**
 * Stand-in for the Umeng update SDK. A check asks the update server (the server stand-in's
 * umeng.example/update) for the newest version published there and compares its version code with
 * the installed one. A newer one is handed to the listener with UPDATE and shown in a plain dialog,
 * as a forced check does; anything else (none published, not newer, server not reached) is
 * NO_UPDATE. As with the SDK the answer comes later, on the main thread, to the listener set by then.
 */
public class UmengUpdateAgent {
	/** Status of a check that found a newer version. */
	public static final int UPDATE = 0;
	/** Status of a check that found no newer version. */
	public static final int NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void forceUpdate(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				UpdateResponse response = null;
				try {
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					JSONObject newest = JSON.parseObject(UmengServer.request("update?package=" + context.getPackageName(), null));
					if (newest.getIntValue("version_code") > installed) {
						response = new UpdateResponse();
						response.version = newest.getString("version");
					}
				} catch (Exception e) {
					Log.w("UmengUpdateAgent", "update check failed: " + e);
				}
				answer(context, response);
			}
		}).start();
	}

	private static void answer(final Context context, final UpdateResponse response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (updateListener != null) {
					updateListener.onUpdateReturned(response == null ? NO_UPDATE : UPDATE, response);
				}
				if (response != null) {
					new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(response.version)
							.setPositiveButton("确定", null).show();
				}
			}
		});
	}
}
