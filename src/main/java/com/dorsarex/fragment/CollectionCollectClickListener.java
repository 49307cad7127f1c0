/*
 * Forwards a click on a collection row's collect button to the fragment's toggleCollect. It passes
 * the item's news id and the is_collect flag the bean held when the row was bound.
 */
package com.dorsarex.fragment;

import android.view.View;

import com.dorsarex.entity.ShouCangBean;

class CollectionCollectClickListener implements View.OnClickListener{
	final CollectionListAdapter adapter;
	private final ShouCangBean bean;
	CollectionCollectClickListener(CollectionListAdapter adapter, ShouCangBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View view) {
		adapter.fragment.toggleCollect(bean.getNews_id(),bean.getIs_collect());
	}
}
