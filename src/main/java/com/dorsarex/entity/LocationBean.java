/*
 * Holds one position and its address parts as plain fields, with a getter and a setter each, plus
 * a toString for logging.
 */
package com.dorsarex.entity;

/**
 * The last known position, stored locally (one row).
 */
public class LocationBean extends BaseBean {

	/**
	 * A primitive int, so it is 0 until set.
	 */
	private int id;
	/**
	 * Boxed Double, so longitude and latitude stay null until set; unboxing a null one throws
	 * NullPointerException.
	 */
	private Double longitude;
	private Double latitude;
	private String province;
	private String city;
	private String district;
	private String street;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	@Override
	public String toString() {
		// Leaves id out and prints null for any coordinate or address part that was never set.
		return "LocationBean [longitude=" + longitude + ", latitude=" + latitude
				+ ", province=" + province + ", city=" + city + ", district="
				+ district + ", street=" + street + "]";
	}


}
