/*
 * Reruns a search from a tapped search-history row.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.entity.SearchHisBean;
import com.dorsarex.framework.util.NetworkUtils;

class HistoryItemClickListener implements OnClickListener{
	final SearchHistoryAdapter adapter;
	private final SearchHisBean bean;
	
	HistoryItemClickListener(SearchHistoryAdapter ada,SearchHisBean bean){
		this.adapter=ada;
		this.bean=bean;
	}
	
	@Override
	public void onClick(View v) {
		// Page 1 makes SearchResultCallback clear the old results instead of appending to them.
		adapter.searchActivity.page=1;
		adapter.searchActivity.historyLayout.setVisibility(View.GONE);
		adapter.searchActivity.contentLayout.setVisibility(View.GONE);
		NetworkUtils.hideSoftInput(adapter.searchActivity, adapter.searchActivity.searchEdit);//隐藏键盘
		// The history text is shown in the search box and stored as the activity's keyword, which
		// is then passed to searchNews.
		adapter.searchActivity.searchEdit.setText(bean.getStr_his());
		adapter.searchActivity.keyword=bean.getStr_his();
		adapter.searchActivity.searchNews(adapter.searchActivity.keyword,adapter.searchActivity.page);
	}
	
}
