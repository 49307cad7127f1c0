/*
 * Opens SettingActivity through the fragment that owns the MessageHeaderAdapter. It is attached to
 * the profile header's setting_btn.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.SettingActivity;

class SettingClickListener implements View.OnClickListener {
	final MessageHeaderAdapter owner;

	SettingClickListener(MessageHeaderAdapter messageHeaderAdapter) {
		this.owner = messageHeaderAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.owner.fragment.getActivity(),
				SettingActivity.class);
		this.owner.fragment.startActivity(intent);
	}
}
