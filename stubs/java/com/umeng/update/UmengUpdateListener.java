package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK: told the result of an update check (UmengUpdateAgent.NO_UPDATE
 * when there is no newer version).
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
