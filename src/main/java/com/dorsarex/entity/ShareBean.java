/*
 * Holds four properties with no logic. news_id is an Integer, so it stays null when unset. The
 * other three are strings, and is_collect carries text rather than a boolean.
 */
package com.dorsarex.entity;

public class ShareBean extends BaseBean {

	private String col_user_id;
	private Integer news_id;
	private String remark;
	private String is_collect;

	public String getCol_user_id() {
		return col_user_id;
	}

	public void setCol_user_id(String col_user_id) {
		this.col_user_id = col_user_id;
	}

	public Integer getNews_id() {
		return news_id;
	}

	public void setNews_id(Integer news_id) {
		this.news_id = news_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

}
