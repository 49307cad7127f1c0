package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.MessageActivity;
import com.dorsarex.share.ShareHelper;

/**
 * Opens the message screen unless the click came too quickly after the last one.
 */
class HomeMessageClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HomeMessageClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	/**
	 * Clicks that ShareHelper.isRapidClick reports as too fast are ignored, which avoids opening
	 * the message screen twice.
	 */
	@Override
	public void onClick(View v) {
		if (!ShareHelper.isRapidClick()) {
			Intent intent = new Intent(this.fragment.getActivity(),
					MessageActivity.class);
			this.fragment.getActivity().startActivity(intent);
		}

	}
}
