/*
 * Carries a list of FansBean rows. setRows stores the given list reference, getRows returns that
 * same list, and toString prints its elements.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class FansListBean extends ListBaseBean {

	@Override
	public String toString() {
		return "FansListBean [rows=" + rows + "]";
	}

	private ArrayList<FansBean> rows;

	public ArrayList<FansBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<FansBean> rows) {
		this.rows = rows;
	}

}
