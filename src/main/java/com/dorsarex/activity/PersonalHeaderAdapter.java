/*
 * List adapter that only renders the profile header at position 0 and the tab bar at position 1,
 * both shared views owned by PersonalActivity; any other position returns the convertView passed
 * in unchanged, possibly null.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.entity.MessageBean;

class PersonalHeaderAdapter extends BaseListAdapter<MessageBean> {
	final PersonalActivity personalActivity;

	public PersonalHeaderAdapter(PersonalActivity personalActivity,
			Activity activity) {
		super(activity);
		this.personalActivity = personalActivity;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		if (position == 0) {
			convertView = this.personalActivity.headerView;
		}
		else if (position == 1) {
			convertView = this.personalActivity.tabsView;
		}
		return convertView;
	}
}
