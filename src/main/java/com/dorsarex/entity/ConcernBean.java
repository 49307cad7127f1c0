/*
 * Carries one follow relation as plain fields, each with a getter and a setter that only read or
 * write it.
 */
package com.dorsarex.entity;

/**
 * A person the listed user follows (auser_*), as listed and stored locally; is_attention is 1
 * when the viewer follows them too.
 */
public class ConcernBean extends BaseBean {

	/**
	 * All ids here are strings, unlike the Integer ids of NearbyPeopleBean and
	 * ReviewDataDetailBean.
	 */
	private String id;
	/**
	 * user_id and user_name belong to the listed user; auser_id and auser_name belong to the
	 * person that user follows.
	 */
	private String user_id;
	private String user_name;
	private String auser_id;
	private String auser_name;
	/**
	 * Kept as the text received; nothing here parses it.
	 */
	private String create_time;
	private String label;
	private String pic_url;
	/**
	 * An int here, so unset means 0; FansBean keeps the same flag as a String, so compare with 1
	 * here and with "1" there.
	 */
	private int is_attention;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getAuser_id() {
		return auser_id;
	}

	public void setAuser_id(String auser_id) {
		this.auser_id = auser_id;
	}

	public String getAuser_name() {
		return auser_name;
	}

	public void setAuser_name(String auser_name) {
		this.auser_name = auser_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public int getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(int is_attention) {
		this.is_attention = is_attention;
	}

}
