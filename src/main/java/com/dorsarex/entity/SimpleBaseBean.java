package com.dorsarex.entity;

/**
 * Result of an action request: message is "success" when it worked, otherwise error holds the
 * text to show.
 */
public class SimpleBaseBean extends BaseBean {

	private String message;
	/**
	 * Check message first. error is meant only for a failure.
	 */
	private String error;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

}
