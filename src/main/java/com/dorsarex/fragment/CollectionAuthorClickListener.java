/*
 * Opens the personal page of a collection item's author on click. It builds an intent for
 * PersonalActivity from the adapter's fragment, puts the bean's col_user_id under the "userId"
 * extra and starts it through the fragment.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.entity.ShouCangBean;

class CollectionAuthorClickListener implements View.OnClickListener{
	final CollectionListAdapter adapter;
	private final ShouCangBean bean;
	CollectionAuthorClickListener(CollectionListAdapter adapter, ShouCangBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View arg0) {
		Intent upIntent = new Intent(adapter.fragment.getActivity(),
				PersonalActivity.class);
		upIntent.putExtra("userId", bean.getCol_user_id());
		adapter.fragment.startActivity(upIntent);
	}
}
