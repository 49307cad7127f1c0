/*
 * Tapping a followed-users row opens PersonalActivity for that user, with the row's auser_id as
 * the "userId" extra.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.ConcernBean;

class ConcernItemClickListener implements View.OnClickListener {

	final ConcernAdapter adapter;
	private final ConcernBean bean;

	ConcernItemClickListener(ConcernAdapter concernadapter,
			ConcernBean concernbean) {
		this.adapter = concernadapter;
		bean = concernbean;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, PersonalActivity.class);
		intent.putExtra("userId", bean.getAuser_id());
		adapter.activity.startActivity(intent);
	}
}
