/*
 * Holds the three text fields of a menu entry, each with a getter and a setter that only read or
 * write it.
 */
package com.dorsarex.entity;

/**
 * One menu entry of the top pager: its title, subtitle and picture.
 */
public class MenuVo extends BaseBean {

	private String menuName;
	/**
	 * Kept as given; nothing here resolves or loads it.
	 */
	private String pictureLocation;
	private String subtitle;

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getPictureLocation() {
		return pictureLocation;
	}

	public void setPictureLocation(String pictureLocation) {
		this.pictureLocation = pictureLocation;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
