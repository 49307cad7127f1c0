/*
 * Carries a list of WorkBean rows. setRows keeps the given list reference, which getRows returns
 * unchanged.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class WorkListBean extends ListBaseBean {

	private ArrayList<WorkBean> rows;

	public ArrayList<WorkBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<WorkBean> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "CollectionListBean [rows=" + rows + "]";
	}
	
}
