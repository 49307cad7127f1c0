/*
 * Holds one comment as plain fields, each with a getter and a setter that only read or write it.
 * TextSpanHelper.buildReplySpan reads puser_name, puser_id and comment_content to build the "回复
 * name: content" line. Ids mix types, so compare each with its own kind.
 */
package com.dorsarex.entity;

/**
 * One comment on a post; pid is the comment it answers (null or 0 for none), is_delete "0"
 * while it stands, state "1" unless reported.
 */
public class ReviewDataDetailBean extends BaseBean {

	/**
	 * id, nid, pid and user_id are boxed Integers, so they stay null until set; compare them with
	 * equals, because == on Integers compares object identity.
	 */
	private Integer id;
	private Integer nid;
	private Integer pid;
	private Integer user_id;
	private String user_name;
	/**
	 * puser_id and puser_name name the user being answered; unlike user_id, puser_id is a String,
	 * which buildReplySpan passes on as it stands.
	 */
	private String puser_id;
	private String puser_name;
	private String pic_url;
	/**
	 * buildReplySpan turns a null content into an empty string after the name.
	 */
	private String comment_content;
	/**
	 * The counts and flags below are text, so nothing here does arithmetic on them.
	 */
	private String comment_count;
	private String create_time;
	private String is_delete;
	private String is_praise;
	private String praise_count;
	/**
	 * Compared as text; an unset state is null, not "1".
	 */
	private String state;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getNid() {
		return nid;
	}

	public void setNid(Integer nid) {
		this.nid = nid;
	}

	public Integer getPid() {
		return pid;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getPuser_id() {
		return puser_id;
	}

	public void setPuser_id(String puser_id) {
		this.puser_id = puser_id;
	}

	public String getPuser_name() {
		return puser_name;
	}

	public void setPuser_name(String puser_name) {
		this.puser_name = puser_name;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getComment_content() {
		return comment_content;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIs_delete() {
		return is_delete;
	}

	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}

	public String getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}

	public String getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(String praise_count) {
		this.praise_count = praise_count;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
