/*
 * Carries a list of ShouCangBean rows. rows stays null until setRows is called, and toString
 * prints a fixed label followed by the rows.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class ShouCangListBean extends ListBaseBean {

	private ArrayList<ShouCangBean> rows;

	public ArrayList<ShouCangBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<ShouCangBean> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "WorksListBean [rows=" + rows + "]";
	}

}
