package com.umeng.fb;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.umeng.common.UmengServer;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's agent. The application's default conversation and user info
 * are kept in memory, shared by every agent of the same application. sync sends the replies not yet
 * sent to the feedback server (the server stand-in's umeng.example/feedback) on its own thread, and
 * updateUserInfo sends the contact there and answers whether the server took it.
 */
public class FeedbackAgent {
	private static Context storeOwner;
	private static Conversation defaultConversation;
	private static UserInfo userInfo;
	private static int sentReplies;

	public FeedbackAgent(Context context) {
		synchronized (FeedbackAgent.class) {
			Context app = context.getApplicationContext();
			if (storeOwner != app) {
				storeOwner = app;
				defaultConversation = new Conversation();
				userInfo = null;
				sentReplies = 0;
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
		final List<String> replies = defaultConversation.getReplies();
		final int from = sentReplies;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (from < replies.size() && send("feedback/replies", new JSONObject().fluentPut("replies", replies.subList(from, replies.size())))) {
					sentReplies = replies.size();
				}
			}
		}).start();
	}

	/** Sends the user info; false when none has been set or the server did not take it. */
	public boolean updateUserInfo() {
		UserInfo info = userInfo;
		return info != null && send("feedback/user_info", new JSONObject().fluentPut("contact", info.getContact()));
	}

	private static boolean send(String path, JSONObject body) {
		try {
			UmengServer.request(path, body.toJSONString());
			return true;
		} catch (IOException e) {
			Log.w("FeedbackAgent", path + " not sent: " + e);
			return false;
		}
	}
}
