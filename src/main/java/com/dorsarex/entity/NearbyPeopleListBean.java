/*
 * Carries a list of NearbyPeopleBean rows. setRows stores the given reference, and toString prints
 * the rows through the list's own toString.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class NearbyPeopleListBean extends ListBaseBean {

	private ArrayList<NearbyPeopleBean> rows;

	@Override
	public String toString() {
		return "NearbyPeopleListBean [rows=" + rows + "]";
	}

	public ArrayList<NearbyPeopleBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<NearbyPeopleBean> rows) {
		this.rows = rows;
	}
	
}
