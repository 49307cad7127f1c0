/*
 * Holds one work as plain fields, each with a getter and a setter that only read or write it. Only
 * praise_count is numeric; the other counts and flags are text.
 */
package com.dorsarex.entity;

/**
 * One of a user's works (posts), as listed and stored locally. praise_count is a number, the
 * other counts are text.
 */
public class WorkBean extends BaseBean {

	/**
	 * Both ids are text, so compare them with equals.
	 */
	private String id;
	private String user_id;
	private String user_name;
	private String pic_url;
	private String news_content;
	/**
	 * file_url and file_urls are separate fields; nothing here splits file_urls or relates it to
	 * file_url.
	 */
	private String file_url;
	private String file_urls;
	/**
	 * create_time and currenttime are kept as the text received; nothing here parses or compares
	 * them.
	 */
	private String create_time;
	private String currenttime;
	private String state;
	/**
	 * An int, so an unset praise_count reads as 0, while the text counts below read as null.
	 */
	private int praise_count;
	/**
	 * Text, so raising the count means parsing it, changing the number and writing it back as a
	 * string.
	 */
	private String comment_count;
	private String collect_count;
	/**
	 * The three flags are text and null until set, so compare them with equals.
	 */
	private String is_praise;
	private String is_collect;
	private String is_attention;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getFile_urls() {
		return file_urls;
	}

	public void setFile_urls(String file_urls) {
		this.file_urls = file_urls;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCurrenttime() {
		return currenttime;
	}

	public void setCurrenttime(String currenttime) {
		this.currenttime = currenttime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(int praise_count) {
		this.praise_count = praise_count;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}

	public String getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(String is_attention) {
		this.is_attention = is_attention;
	}

}
