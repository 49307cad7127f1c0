package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's conversation: the replies the user has written, in order.
 */
public class Conversation {
	private final List<String> replies = new ArrayList<String>();

	public synchronized void addUserReply(String reply) {
		replies.add(reply);
	}

	public synchronized List<String> getReplies() {
		return new ArrayList<String>(replies);
	}
}
