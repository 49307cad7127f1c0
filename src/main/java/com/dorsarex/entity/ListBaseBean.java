package com.dorsarex.entity;

/**
 * Paging header of the list beans: the page number, the page count (total) and the row
 * count (records). The last page has total equal to page.
 */
public class ListBaseBean extends BaseBean {

	private int page;
	/**
	 * total counts pages and records counts rows. More pages remain while page is below total.
	 */
	private int total;
	private int records;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getRecords() {
		return records;
	}

	public void setRecords(int records) {
		this.records = records;
	}

}
