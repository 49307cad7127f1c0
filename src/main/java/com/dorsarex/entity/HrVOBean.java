/*
 * Holds three text fields of a job row, each with a getter and a setter that only read or write
 * it.
 */
package com.dorsarex.entity;

/**
 * One row of the demo job list.
 */
public class HrVOBean extends BaseBean {

	private String reward_title;
	private String reward_welfare;
	/**
	 * Shown as it stands; nothing here splits or checks it.
	 */
	private String sub_address;

	public String getReward_title() {
		return reward_title;
	}

	public void setReward_title(String reward_title) {
		this.reward_title = reward_title;
	}

	public String getReward_welfare() {
		return reward_welfare;
	}

	public void setReward_welfare(String reward_welfare) {
		this.reward_welfare = reward_welfare;
	}

	public String getSub_address() {
		return sub_address;
	}

	public void setSub_address(String sub_address) {
		this.sub_address = sub_address;
	}

}
