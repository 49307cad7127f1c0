/*
 * Holds one page of ConcernBean rows. rows stays null until setRows is called, and toString prints
 * the list's own contents.
 */
package com.dorsarex.entity;

import java.util.ArrayList;

public class ConcernListBean extends ListBaseBean {

	private ArrayList<ConcernBean> rows;

	public ArrayList<ConcernBean> getRows() {
		return rows;
	}

	@Override
	public String toString() {
		return "ConcernListBean [rows=" + rows + "]";
	}

	public void setRows(ArrayList<ConcernBean> rows) {
		this.rows = rows;
	}

}
