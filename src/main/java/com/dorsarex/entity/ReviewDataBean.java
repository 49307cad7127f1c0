/*
 * Pairs a message string with a list of ReviewDataDetailBean rows. Both start null, and getRows
 * returns the stored list itself.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class ReviewDataBean extends ListBaseBean {

	private String message;
	private ArrayList<ReviewDataDetailBean> rows;
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ArrayList<ReviewDataDetailBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<ReviewDataDetailBean> rows) {
		this.rows = rows;
	}
	

}
