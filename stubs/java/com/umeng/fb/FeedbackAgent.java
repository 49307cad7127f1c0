package com.umeng.fb;

import android.content.Context;
import android.util.Log;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

/**
 * Stand-in for the Umeng feedback SDK's agent. There is no Umeng server here: the application's
 * default conversation and user info are kept in memory, shared by every agent of the same
 * application, and sync and updateUserInfo log what they would send.
 */
public class FeedbackAgent {
	private static Context storeOwner;
	private static Conversation defaultConversation;
	private static UserInfo userInfo;

	public FeedbackAgent(Context context) {
		synchronized (FeedbackAgent.class) {
			Context app = context.getApplicationContext();
			if (storeOwner != app) {
				storeOwner = app;
				defaultConversation = new Conversation();
				userInfo = null;
			}
		}
	}

	public Conversation getDefaultConversation() {
		return defaultConversation;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	public void sync() {
		Log.d("FeedbackAgent", "sync replies " + defaultConversation.getReplies());
	}

	/** Sends the user info; false when none has been set. */
	public boolean updateUserInfo() {
		UserInfo info = userInfo;
		if (info == null) {
			return false;
		}
		Log.d("FeedbackAgent", "user info " + info.getContact());
		return true;
	}
}
