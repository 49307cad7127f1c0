/*
 * Handles the follow button of a collection row. Logged-out users go to LoginActivity. Otherwise
 * the activity's praiseNewsId is set to the item's news id, attentionOp is set to "3", and
 * saveAttention is called with the author id and the current attention state.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.ShouCangBean;

class CollectionFollowClickListener implements View.OnClickListener {

	final CollectionAdapter adapter;
	private final ShouCangBean bean;

	CollectionFollowClickListener(CollectionAdapter collectionadapter,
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
			// Both activity fields are assigned before saveAttention is called, so they are
			// already in place when it runs. The followed-users list uses "1" for the same call.
			adapter.activity.praiseNewsId = bean.getNews_id();
			adapter.activity.attentionOp = "3";
			adapter.activity.saveAttention(bean.getCol_user_id(),
					bean.getIs_attention());
			return;
		}
	}
}
