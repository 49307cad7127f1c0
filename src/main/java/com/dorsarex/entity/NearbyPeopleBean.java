/*
 * Holds one nearby user as plain fields, each with a getter and a setter that only read or write
 * it.
 */
package com.dorsarex.entity;

/**
 * A user near the viewer; distance is shown as it is, is_attention is 1 when the viewer follows
 * them.
 */
public class NearbyPeopleBean extends BaseBean {

	/**
	 * Boxed Integer, like is_attention, so both stay null until set, and unboxing a null one
	 * throws NullPointerException.
	 */
	private Integer id;
	private String name;
	private String label;
	private String pic_url;
	/**
	 * Text, so nothing here parses or sorts it as a number.
	 */
	private String distance;
	private Integer is_attention;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Integer getIs_attention() {
		return is_attention;
	}

	public void setIs_attention(Integer is_attention) {
		this.is_attention = is_attention;
	}

}
