/*
 * Holds an id and a history string. str_his starts as an empty string, while _id starts null.
 */
package com.dorsarex.entity;

public class SearchHisBean extends BaseBean {

	private String _id;
	private String str_his="";
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getStr_his() {
		return str_his;
	}
	public void setStr_his(String str_his) {
		this.str_his = str_his;
	}
	
}
