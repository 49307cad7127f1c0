/*
 * Handles the collect button of a collection row. A user who is not logged in (no user, or a null
 * or empty id) is sent to LoginActivity. Otherwise the activity's toggleCollect receives the
 * item's news id and its current is_collect flag.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.ShouCangBean;

class CollectionCollectClickListener implements View.OnClickListener {

	final CollectionAdapter adapter;
	private final ShouCangBean bean;

	CollectionCollectClickListener(CollectionAdapter collectionadapter,
			ShouCangBean collectbean) {
		this.adapter = collectionadapter;
		bean = collectbean;
	}

	@Override
	public void onClick(View view) {
		if (VehicleApp.getInstance().getUser() == null
				|| VehicleApp.getInstance().getUser().getId() == null
				|| "".equals(VehicleApp.getInstance().getUser().getId())) {
			adapter.activity.openActivity(LoginActivity.class);
			return;
		} else {
			adapter.activity.toggleCollect(bean.getNews_id(),
					bean.getIs_collect());
			return;
		}
	}
}
