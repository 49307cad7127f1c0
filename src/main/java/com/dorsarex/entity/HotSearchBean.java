package com.dorsarex.entity;

/**
 * The hot search words; rows holds the words themselves.
 */
public class HotSearchBean extends BaseBean {

	private String message;
	/**
	 * Null until set, so check before iterating.
	 */
	private String[] rows;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String[] getRows() {
		return rows;
	}

	public void setRows(String[] rows) {
		this.rows = rows;
	}

}
