/*
 * Opens a followed user's personal page when a concern row is tapped. It checks the network first.
 * With no connection it shows a dialog with the exception string and starts nothing. Otherwise it
 * starts PersonalActivity through the fragment, passing the row's auser_id as the "userId" extra.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.framework.util.NetworkUtils;

class ConcernItemClickListener implements View.OnClickListener{
	final ConcernListAdapter adapter;
	private final ConcernBean bean;
	ConcernItemClickListener(ConcernListAdapter adapter, ConcernBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View view) {
		if (!NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
			DialogUtils
					.showDialog(adapter.fragment.getActivity(),
							adapter.fragment.getActivity()
									.getResources()
									.getString(R.string.exception),
							null);
		} else {
			Intent upIntent = new Intent(
					adapter.fragment.getActivity(),
					PersonalActivity.class);
			upIntent.putExtra("userId", bean.getAuser_id());
			adapter.fragment.startActivity(upIntent);
		}
	}
}
