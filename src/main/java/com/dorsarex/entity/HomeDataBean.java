/*
 * Pairs a message string with a list of HomeDataDetailBean rows. Both stay null until set, and
 * getRows returns the stored list itself.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class HomeDataBean extends ListBaseBean {

	private String message;
	private ArrayList<HomeDataDetailBean> rows;
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ArrayList<HomeDataDetailBean> getRows() {
		return rows;
	}
	public void setRows(ArrayList<HomeDataDetailBean> rows) {
		this.rows = rows;
	}
	

}
