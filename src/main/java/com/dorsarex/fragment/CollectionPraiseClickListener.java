/*
 * Handles the follow button on a collection row. It stores the item's news id in praiseNewsId and
 * sets attentionType to "3" on the fragment. It then calls requestAttention with the author's
 * col_user_id and current is_attention. The two fields are written before the call, so they
 * already hold these values when the request starts.
 */
package com.dorsarex.fragment;

import android.view.View;

import com.dorsarex.entity.ShouCangBean;

class CollectionPraiseClickListener implements View.OnClickListener{
	final CollectionListAdapter adapter;
	private final ShouCangBean bean;
	CollectionPraiseClickListener(CollectionListAdapter adapter, ShouCangBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View view) {
		adapter.fragment.praiseNewsId = bean.getNews_id();
		adapter.fragment.attentionType = "3";
		adapter.fragment.requestAttention(bean.getCol_user_id(),bean.getIs_attention());
	}
}
