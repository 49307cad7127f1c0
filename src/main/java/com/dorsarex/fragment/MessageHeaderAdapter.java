/*
 * Serves only the two header rows of MyselfFragment's list. Position 0 returns the profile header
 * after wiring its setting_btn, position 1 returns the tab row, and any other position gets
 * convertView back unchanged. The buttons it looks up are stored in the fragment's attentionButton
 * and followButton fields.
 */
package com.dorsarex.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.entity.MessageBean;

class MessageHeaderAdapter extends BaseListAdapter<MessageBean> {
	final MyselfFragment fragment;

	public MessageHeaderAdapter(MyselfFragment myselfFragment,
			Activity activity) {
		super(activity);
		this.fragment = myselfFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Each time row 0 is bound, the buttons are looked up again and a new SettingClickListener
		// is attached.
		if (position == 0) {
			view = fragment.topHeaderView;
			fragment.attentionButton = (Button) fragment.topHeaderView
					.findViewById(R.id.setting_btn);
			fragment.followButton = (Button) fragment.topHeaderView
					.findViewById(R.id.myfocusbtn);

			fragment.attentionButton.setBackgroundResource(R.drawable.shezhi);
			SettingClickListener settingListener = new SettingClickListener(
					this);
			fragment.attentionButton.setOnClickListener(settingListener);
		} else if (position == 1) {
			view = fragment.tabHeaderView;
		}
		return view;
	}
}
