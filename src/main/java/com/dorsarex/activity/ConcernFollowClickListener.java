/*
 * Handles the follow button of a followed-users row. Logged-out users (no user, or a null or empty
 * id) go to LoginActivity. Otherwise attentionOp is set to "1" and saveAttention receives the
 * listed user's id and current attention state.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.ConcernBean;

class ConcernFollowClickListener implements View.OnClickListener {

	final ConcernAdapter adapter;
	private final ConcernBean bean;

	ConcernFollowClickListener(ConcernAdapter concernadapter,
			ConcernBean concernbean) {
		this.adapter = concernadapter;
		bean = concernbean;
	}

	@Override
	public void onClick(View view) {
		if (VehicleApp.getInstance().getUser() == null
				|| VehicleApp.getInstance().getUser().getId() == null
				|| "".equals(VehicleApp.getInstance().getUser().getId())) {
			adapter.activity.openActivity(LoginActivity.class);
			return;
		} else {
			// follow / unfollow the user of this item
			adapter.activity.attentionOp = "1";
			// attentionOp is assigned first so it is in place when saveAttention runs. The
			// collection list passes "3" instead.
			adapter.activity.saveAttention(bean.getAuser_id(),
					bean.getIs_attention());
			return;
		}
	}
}
