package com.umeng.message.entity;

import java.util.Map;

/**
 * Stand-in for the Umeng push SDK's message: the fields the app's handlers read. A test or run
 * fills them and hands the message to PushAgent.receive or PushAgent.open.
 */
public class UMessage {
	/** Which notification look the sender asked for; 0 is the default one. */
	public int builder_id;
	/** The text of a custom message. */
	public String custom;
	/** Key/value pairs sent with the message. */
	public Map<String, String> extra;
}
