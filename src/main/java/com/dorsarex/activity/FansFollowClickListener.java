/*
 * Follow-button handler for one fan row. With a logged-in user id it sets attentionOp to "2" on
 * the activity and calls saveAttention with the fan's user id and is_attention parsed as an int,
 * which throws on a non-numeric value; without one it opens LoginActivity.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.FansBean;

class FansFollowClickListener implements View.OnClickListener {
	private final FansBean fansBean;
	final FansAdapter adapter;
	FansFollowClickListener(FansAdapter fansAdapter, FansBean homeBean) {
		this.adapter = fansAdapter;
		this.fansBean = homeBean;
	}

	@Override
	public void onClick(View view) {
		if ((VehicleApp.getInstance().getUser() != null)
				&& (!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId()))) {
			this.adapter.personalActivity.attentionOp = "2";
			this.adapter.personalActivity.saveAttention(this.fansBean.getUser_id(),
					Integer.parseInt(this.fansBean.getIs_attention()));
		}
		else {
			this.adapter.personalActivity.openActivity(LoginActivity.class);
		}
	}
}
