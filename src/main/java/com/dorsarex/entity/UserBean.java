/*
 * Holds a user's profile as plain fields, each with a getter and a setter that only read or write
 * it, plus a toString listing them all. PersonInfoBean extends it with a follow flag, and
 * LoginBean carries it as sysUser.
 */
package com.dorsarex.entity;

/**
 * The signed-in user, as the server sends it and as it is stored locally (one row, keyed by
 * the server id). The counts are text, shown as they are.
 */
public class UserBean extends BaseBean {

	/**
	 * A String id; an unset id is null, not empty.
	 */
	private String id;
	private String name;
	private String label;
	private String pic_url;
	private String phone;
	/**
	 * A primitive int, so an unset sex reads as 0; nothing here gives the values meaning.
	 */
	private int sex;
	/**
	 * The four counts are text, so showing them needs no formatting, but any arithmetic must parse
	 * them first.
	 */
	private String newsNum;
	private String collectNum;
	private String attenNum;
	private String fansNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getNewsNum() {
		return newsNum;
	}

	public void setNewsNum(String newsNum) {
		this.newsNum = newsNum;
	}

	public String getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public String getAttenNum() {
		return attenNum;
	}

	public void setAttenNum(String attenNum) {
		this.attenNum = attenNum;
	}

	public String getFansNum() {
		return fansNum;
	}

	public void setFansNum(String fansNum) {
		this.fansNum = fansNum;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order; unset strings print as null.
		return "UserBean [id=" + id + ", name=" + name + ", label=" + label
				+ ", pic_url=" + pic_url + ", phone=" + phone + ", sex=" + sex
				+ ", newsNum=" + newsNum + ", collectNum=" + collectNum
				+ ", attenNum=" + attenNum + ", fansNum=" + fansNum + "]";
	}


}
