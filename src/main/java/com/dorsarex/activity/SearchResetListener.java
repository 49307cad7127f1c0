/*
 * Click handler that switches the SearchActivity back to its history view. It reloads the stored
 * history, refreshes the adapter, shows the history layout and hides the content layout.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.entity.SearchHisBean;

import java.util.ArrayList;

class SearchResetListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchResetListener(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public void onClick(final View v) {
		// When loadHistory returns null, the existing historyList is kept and shown again.
		if (activity.loadHistory()!=null) {
			activity.historyList =(ArrayList<SearchHisBean>) activity.loadHistory();
		}
		activity.historyAdapter.setItems(activity.historyList);
		activity.historyAdapter.notifyDataSetChanged();
		activity.historyLayout.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.GONE);
	}

}
