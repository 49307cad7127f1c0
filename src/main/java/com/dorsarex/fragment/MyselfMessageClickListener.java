/*
 * Opens MessageActivity on any click, using the fragment's host activity as the intent context and
 * the fragment's startActivity to launch it.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.MessageActivity;

class MyselfMessageClickListener implements View.OnClickListener{
	final MyselfFragment fragment;

    MyselfMessageClickListener(MyselfFragment my) {
	fragment = my;
}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(this.fragment.getActivity(),
				MessageActivity.class);
		fragment.startActivity(intent);
	}

}
