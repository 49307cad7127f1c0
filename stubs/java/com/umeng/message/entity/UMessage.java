package com.umeng.message.entity;

import java.util.Map;

/**
 * Stand-in for the Umeng push SDK's message: the fields the app's handlers read. A test or run
 * fills them and hands the message to PushAgent.receive, receiveNotification or open.
 */
public class UMessage {
	/** Which notification look the sender asked for; 0 is the default one. */
	public int builder_id;
	/** The title and text of a notification message. */
	public String title;
	public String text;
	/** The text of a custom message. */
	public String custom;
	/** Key/value pairs sent with the message. */
	public Map<String, String> extra;
}
