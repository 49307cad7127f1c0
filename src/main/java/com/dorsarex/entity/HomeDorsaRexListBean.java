package com.dorsarex.entity;

import java.util.ArrayList;

/**
 * Page of HomeDorsaRexBean rows; rows is null until set. Unlike the sibling list beans it has
 * no toString override.
 */
public class HomeDorsaRexListBean extends ListBaseBean {

	private ArrayList<HomeDorsaRexBean> rows;

	public ArrayList<HomeDorsaRexBean> getRows() {
		return rows;
	}

	public void setRows(ArrayList<HomeDorsaRexBean> rows) {
		this.rows = rows;
	}
	
	

}
