package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK: told the result of an update check (UmengUpdateAgent.UPDATE with
 * the newer version, NO_UPDATE when there is none).
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
