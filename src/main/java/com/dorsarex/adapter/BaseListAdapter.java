/*
 * Base for list adapters whose rows come from an ArrayList held by reference; a null list counts
 * as empty, and setItems swaps the list and asks the bound view to rebind.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Activity activity;
	protected ArrayList<T> items;
	
	protected int position = -1;
	
	private final Object lock = new Object();
	
	
	public BaseListAdapter(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public T getItem(int arg0) {
		return this.items == null ? null : this.items.get(arg0);
	}
	
	@Override
	public long getItemId(int arg0) {
		// Ids are just positions, so they do not follow an item when the list changes.
		return arg0;
	}
	
	public void setItems(ArrayList<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	public ArrayList<T> getItems() {
		return items;
	}

}
