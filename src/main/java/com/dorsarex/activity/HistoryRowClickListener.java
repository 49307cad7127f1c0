/*
 * Click listener holding a SearchHistoryAdapter; SearchHistoryAdapter sets it on each row and then
 * replaces it with HistoryItemClickListener.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

class HistoryRowClickListener implements OnClickListener{
	final SearchHistoryAdapter adapter;
	
	HistoryRowClickListener(SearchHistoryAdapter ada){
		this.adapter=ada;
	}
	@Override
	public void onClick(View v) {
		
	}
	
}
