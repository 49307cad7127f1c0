/*
 * Holds one row of data as mutable properties with getters and setters and no logic between them.
 * Types are mixed: id, praise_count and is_attention are primitive ints that read 0 when never
 * set, while comment_count, is_praise and is_collect are strings. is_collen is a separate boolean
 * that defaults to true. toString prints all 21 fields. There is no equals or hashCode, so two
 * beans match only when they are the same object.
 */
package com.dorsarex.entity;

public class ShouCangBean extends BaseBean {

	private int id;
	private String user_id;
	/**
	 * news_id is a String here, while ShareBean keeps news_id as an Integer, so moving values
	 * between them needs conversion.
	 */
	private String news_id;
	private String col_user_id;
	private String user_name;
	private String news_content;
	private String col_user_name;
	private String remark;
	private String create_date;
	private String file_url;
	/**
	 * praise_count is an int here while comment_count is a String, so only praise_count can be
	 * summed directly. An unset count reads 0, which cannot be told apart from a real zero.
	 */
	private int praise_count;
	private String comment_count;
	private String longitudeandlatitude;
	private String street;
	private String pic_url;
	private String is_praise;
	private String currenttime;
	private String is_collect;
	private String file_urls;
	/**
	 * is_attention is an int, unlike is_praise and is_collect in the same bean, which are strings,
	 * so callers compare it numerically.
	 */
	private int is_attention;

	/**
	 * Starts true for every new bean and is independent of is_collect. Setting one does not update
	 * the other.
	 */
	private boolean is_collen = true;

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getCurrenttime() {
		return currenttime;
	}

	public void setCurrenttime(String currenttime) {
		this.currenttime = currenttime;
	}

	public String getFile_urls() {
		return file_urls;
	}

	public void setFile_urls(String file_urls) {
		this.file_urls = file_urls;
	}

	/**
	 * The getter uses the is prefix because the field is a primitive boolean, so bean
	 * introspection exposes it as the property is_collen.
	 */
	public boolean isIs_collen() {
		return is_collen;
	}

	public void setIs_collen(boolean is_collen) {
		this.is_collen = is_collen;
	}

	public int getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(int is_attention) {
		this.is_attention = is_attention;
	}

	public String getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}

	public String getPic_url() {
		return pic_url;
	}

	/**
	 * Prints fields in declaration order, with is_collen last. Strings that were never set appear
	 * as null, and ints as 0.
	 */
	@Override
	public String toString() {
		return "ShouCangBean [id=" + id + ", user_id=" + user_id + ", news_id="
				+ news_id + ", col_user_id=" + col_user_id + ", user_name="
				+ user_name + ", news_content=" + news_content
				+ ", col_user_name=" + col_user_name + ", remark=" + remark
				+ ", create_date=" + create_date + ", file_url=" + file_url
				+ ", praise_count=" + praise_count + ", comment_count="
				+ comment_count + ", longitudeandlatitude="
				+ longitudeandlatitude + ", street=" + street + ", pic_url="
				+ pic_url + ", is_praise=" + is_praise + ", currenttime="
				+ currenttime + ", is_collect=" + is_collect + ", file_urls="
				+ file_urls + ", is_attention=" + is_attention + ", is_collen="
				+ is_collen + "]";
	}

	public int getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(int praise_count) {
		this.praise_count = praise_count;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCol_user_id() {
		return col_user_id;
	}

	public void setCol_user_id(String col_user_id) {
		this.col_user_id = col_user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	public String getCol_user_name() {
		return col_user_name;
	}

	public void setCol_user_name(String col_user_name) {
		this.col_user_name = col_user_name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getLongitudeandlatitude() {
		return longitudeandlatitude;
	}

	public void setLongitudeandlatitude(String longitudeandlatitude) {
		this.longitudeandlatitude = longitudeandlatitude;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
