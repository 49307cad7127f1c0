package com.dorsarex.entity;

/**
 * Result of an action request; message is "success" when it worked, and id is the new
 * record's id where the server makes one (a saved comment).
 */
public class DetailDataBean extends BaseBean {

	private String message;
	/**
	 * Integer, so it is null when no id was sent. Unboxing it then throws.
	 */
	private Integer id;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
