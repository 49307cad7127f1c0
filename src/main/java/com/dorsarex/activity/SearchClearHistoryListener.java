/*
 * Click handler that empties the SearchActivity history. It clears the in-memory list, hands it to
 * the adapter and refreshes the adapter. It then deletes every stored SearchHisBean from the
 * history database, so the history also stays empty after a reload.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.entity.SearchHisBean;

class SearchClearHistoryListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchClearHistoryListener(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.historyList.clear();
		activity.historyAdapter.setItems(activity.historyList);
		activity.historyAdapter.notifyDataSetChanged();
		activity.historyDb.deleteAll(SearchHisBean.class);
	}

}
