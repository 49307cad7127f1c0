package com.dorsarex.entity;

/**
 * Another user's profile: the user fields plus is_attention, 1 when the viewer follows them.
 */
public class PersonInfoBean extends UserBean {

	/**
	 * 0 unless set, so a missing value reads as not following.
	 */
	private int is_attention;

	public int getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(int is_attention) {
		this.is_attention = is_attention;
	}

}
