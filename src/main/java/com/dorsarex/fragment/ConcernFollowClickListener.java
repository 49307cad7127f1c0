/*
 * Handles the follow button on a concern row. It sets the fragment's attentionType to "1" and then
 * asks the fragment to change attention for the row's auser_id, passing its current is_attention.
 */
package com.dorsarex.fragment;

import android.view.View;

import com.dorsarex.entity.ConcernBean;

class ConcernFollowClickListener implements View.OnClickListener{
	final ConcernListAdapter adapter;
	private final ConcernBean bean;
	ConcernFollowClickListener(ConcernListAdapter adapter, ConcernBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View view) {
		adapter.fragment.attentionType = "1";
		adapter.fragment.requestAttention(bean.getAuser_id(),bean.getIs_attention());
	}
	
}
