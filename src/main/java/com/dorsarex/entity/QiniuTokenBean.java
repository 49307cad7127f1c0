package com.dorsarex.entity;

/**
 * Upload token for the image store.
 */
public class QiniuTokenBean extends BaseBean {

	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
