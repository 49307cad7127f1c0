/*
 * Opens PersonalActivity for the item's poster. CollectAdapter attaches this listener to the row's
 * pic_url image.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.entity.ShouCangBean;

/**
 * Opens the profile of the user who posted the collected item.
 */
class CollectUserClickListener implements View.OnClickListener{
	final CollectAdapter owner;
	private final ShouCangBean bean;

	CollectUserClickListener(CollectAdapter collectAdapter,
			ShouCangBean homePageBean) {
		this.owner = collectAdapter;
		this.bean = homePageBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.owner.fragment.getActivity(),
				PersonalActivity.class);
		// col_user_id is the same id that the detail and follow listeners use for this item.
		intent.putExtra("userId", this.bean.getCol_user_id());
		this.owner.fragment.startActivity(intent);
	}
}
