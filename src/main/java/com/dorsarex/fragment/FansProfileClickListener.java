/*
 * Opens PersonalActivity for the fan's user_id, passed as the "userId" extra. FansAdapter attaches
 * this listener to the whole row, while the follow button has its own listener.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.entity.FansBean;

class FansProfileClickListener implements View.OnClickListener{
	private final FansBean bean;
	final FansAdapter owner;

	FansProfileClickListener(FansAdapter fansAdapter, FansBean fansBean) {
		this.owner = fansAdapter;
		this.bean = fansBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.owner.fragment.getActivity(),
				PersonalActivity.class);
		intent.putExtra("userId", this.bean.getUser_id());
		this.owner.fragment.startActivity(intent);
	}
}
