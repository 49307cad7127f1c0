/*
 * Lists search-history strings, one text row each, and makes every row rerun its search when
 * tapped.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.entity.SearchHisBean;

class SearchHistoryAdapter extends BaseListAdapter<SearchHisBean>{
	final SearchActivity searchActivity;
	public SearchHistoryAdapter(SearchActivity activity, Activity a) {
		super(a);
		this.searchActivity=activity;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Unlike HomeDataAdapter, rows are recycled through convertView and inflated only when the
		// list has none to reuse.
		if( convertView == null )  convertView = LayoutInflater.from(activity).inflate(R.layout.search_history_item, null);
		final SearchHisBean bean = this.items.get(position);
		// A view keeps only one click listener, so this one is overwritten by the
		// HistoryItemClickListener set below.
		convertView.setOnClickListener(new HistoryRowClickListener(this));
		TextView strHisText = ViewFinder.findView(convertView, R.id.str_his);
        if( bean != null ){  
        	strHisText.setText(bean.getStr_his());
        }
        convertView.setOnClickListener(new HistoryItemClickListener(this,bean));
		return convertView;
	}

}
