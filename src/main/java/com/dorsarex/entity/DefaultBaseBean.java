package com.dorsarex.entity;

/**
 * Result of a publish request; message is "success" when it worked.
 */
public class DefaultBaseBean extends BaseBean {

	/**
	 * Anything other than "success", including null, counts as failure.
	 */
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
