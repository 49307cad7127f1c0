package com.dorsarex.entity;

/**
 * Login result: message is "success" when the name and password match, sysUser is the user then,
 * error the text to show otherwise.
 */
public class LoginBean extends BaseBean {

	/**
	 * Read message first. sysUser is meaningful only on "success", error only otherwise.
	 */
	private String message;
	private String error;
	private UserBean sysUser;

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

	public UserBean getSysUser() {
		return sysUser;
	}

	public void setSysUser(UserBean sysUser) {
		this.sysUser = sysUser;
	}

}
