/*
 * Opens another PersonalActivity for the author of a collected item, passing the author's id as
 * the "userId" extra and using the adapter's activity as the Intent context.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.ShouCangBean;

class CollectionAvatarClickListener implements View.OnClickListener {

	final CollectionAdapter adapter;
	private final ShouCangBean bean;

	CollectionAvatarClickListener(CollectionAdapter collectionadapter,
			ShouCangBean collectbean) {
		this.adapter = collectionadapter;
		bean = collectbean;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, PersonalActivity.class);
		intent.putExtra("userId", bean.getCol_user_id());
		adapter.activity.startActivity(intent);
	}
}
