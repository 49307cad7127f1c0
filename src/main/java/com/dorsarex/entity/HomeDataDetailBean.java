/*
 * Holds one row of data as mutable properties read and written through getters and setters, with
 * no logic linking them. Nearly every value, including the counts and the is_ flags, is a String,
 * so callers must parse them. id and position are Integer and may be null. iscanshare is the only
 * field with a preset value, and getWidth returns a fixed number instead of reading any field.
 * toString prints every field for logging.
 */
package com.dorsarex.entity;

public class HomeDataDetailBean extends BaseBean {

	private Integer id;
	private String news_content;
	private String state;
	private String file_url;
	private String create_time;
	/**
	 * Counts are kept as text. A caller doing arithmetic must parse them and handle null or
	 * non-numeric values.
	 */
	private String praise_count;
	private String comment_count;
	private String user_id;
	private String user_name;
	private String pic_url;
	private String longitudeandl;
	private String atitude;
	private String street;
	private String platform;
	/**
	 * The is_ flags are strings, so tests must compare text rather than treat them as booleans.
	 * Their exact values depend on whoever fills the bean.
	 */
	private String is_praise;
	private String is_attention;
	private String is_collect;
	private String file_urls;
	private String activitythemename;
	private String activity_theme_type;
	private String activity_theme;
	private String currenttime;
	/**
	 * Defaults to true, so a new bean reports shareable until setIscanshare changes it. Because it
	 * is a Boolean, it can still be set to null, and unboxing a null would throw.
	 */
	private Boolean iscanshare=true;

	public Boolean getIscanshare() {
		return iscanshare;
	}

	public void setIscanshare(Boolean iscanshare) {
		this.iscanshare = iscanshare;
	}

	public String getFile_urls() {
		return file_urls;
	}

	public void setFile_urls(String file_urls) {
		this.file_urls = file_urls;
	}

	/**
	 * Nothing here derives position from other fields. It stays null until setPosition runs, so a
	 * caller reading it as an int must set it first.
	 */
	private Integer position;

	/**
	 * Returns the constant 200 for every bean. There is no width field and no setter, so the value
	 * cannot vary per row.
	 */
	public int getWidth() {
		return 200;
	}

	/**
	 * An Integer id returns null when unset, unlike ShouCangBean, whose int id defaults to 0.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getPraise_count() {
		return praise_count;
	}

	public String getCurrenttime() {
		return currenttime;
	}

	public void setCurrenttime(String currenttime) {
		this.currenttime = currenttime;
	}

	public void setPraise_count(String praise_count) {
		this.praise_count = praise_count;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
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

	public String getLongitudeandl() {
		return longitudeandl;
	}

	public void setLongitudeandl(String longitudeandl) {
		this.longitudeandl = longitudeandl;
	}

	public String getAtitude() {
		return atitude;
	}

	public void setAtitude(String atitude) {
		this.atitude = atitude;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}

	public String getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(String is_attention) {
		this.is_attention = is_attention;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getActivity_theme() {
		return activity_theme;
	}

	public void setActivity_theme(String activity_theme) {
		this.activity_theme = activity_theme;
	}

	public String getActivity_theme_type() {
		return activity_theme_type;
	}

	public void setActivity_theme_type(String activity_theme_type) {
		this.activity_theme_type = activity_theme_type;
	}

	public String getActivitythemename() {
		return activitythemename;
	}

	public void setActivitythemename(String activitythemename) {
		this.activitythemename = activitythemename;
	}

	/**
	 * Lists all 24 fields in a fixed order that differs from declaration order, since currenttime
	 * follows create_time. The getWidth value is not included.
	 */
	@Override
	public String toString() {
		return "HomeDataDetailBean [id=" + id + ", news_content="
				+ news_content + ", state=" + state + ", file_url=" + file_url
				+ ", create_time=" + create_time + ", currenttime="
				+ currenttime + ", praise_count=" + praise_count
				+ ", comment_count=" + comment_count + ", user_id=" + user_id
				+ ", user_name=" + user_name + ", pic_url=" + pic_url
				+ ", longitudeandl=" + longitudeandl + ", atitude=" + atitude
				+ ", street=" + street + ", platform=" + platform
				+ ", is_praise=" + is_praise + ", is_attention="
				+ is_attention + ", is_collect=" + is_collect + ", file_urls="
				+ file_urls + ", iscanshare=" + iscanshare
				+ ", activity_theme=" + activity_theme
				+ ", activity_theme_type=" + activity_theme_type
				+ ", activitythemename=" + activitythemename + ", position="
				+ position + "]";
	}
}
