/*
 * Holds one push message as plain fields, each with a getter and a setter that only read or write
 * it; messageStatus carries the read state as a text code.
 */
package com.dorsarex.entity;

/**
 * A push message kept locally; messageStatus is "2002" while unread and "2001" once read.
 */
public class UmengMessageBean extends BaseBean {

	/**
	 * A primitive int, so it is 0 until set.
	 */
	private int id;
	private String msgtype;
	/**
	 * Kept as text here, while ReviewDataDetailBean keeps its nid as an Integer.
	 */
	private String nid;
	private String pic_url;
	private String time;
	private String user_id;
	private String user_name;
	/**
	 * Compared as text; an unset status is null, which matches neither code.
	 */
	private String messageStatus;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(String messageStatus) {
		this.messageStatus = messageStatus;
	}

}
