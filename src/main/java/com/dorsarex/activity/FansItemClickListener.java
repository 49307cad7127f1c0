/*
 * Opens another PersonalActivity for the clicked fan, passing the fan's user id under the "userId"
 * extra; the adapter's activity serves as both the Intent context and the launcher.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.FansBean;

class FansItemClickListener implements View.OnClickListener {
	private final FansBean fansBean;
	final FansAdapter adapter;
	FansItemClickListener(FansAdapter fansAdapter, FansBean homeBean) {
		this.adapter = fansAdapter;
		this.fansBean = homeBean;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.personalActivity, PersonalActivity.class);
		intent.putExtra("userId", this.fansBean.getUser_id());
		this.adapter.personalActivity.startActivity(intent);
	}
}
