/*
 * Handles a tap on a fan's follow button. It puts request type "2", the fan's user_id and its
 * auser_id into the fragment, then picks follow or unfollow from the bean's is_attention. It calls
 * sendFollow, swaps the icon and posts the change from a new thread.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.FansBean;

/**
 * Toggles following a fan and broadcasts the change.
 */
class FansFollowClickListener implements View.OnClickListener {
	private final FansBean bean;
	final FansAdapter owner;
	private final TextView textView;

	FansFollowClickListener(FansAdapter fansAdapter,
			FansBean fansBean, TextView textView) {
		this.owner = fansAdapter;
		this.bean = fansBean;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		this.owner.fragment.attentionRequestType = "2";
		this.owner.fragment.attentionSourceId = this.bean.getUser_id();
		this.owner.fragment.attentionUserId = this.bean.getAuser_id();

		// is_attention 1 unfollows, using attentionTypeNew "2", fansAttention 2, gz_wh and
		// FansUnfollowRunnable. 0 follows, using "1", 1, gz_hui and FansFollowRunnable. Any other
		// value does nothing beyond setting the ids above.
		if (Integer.parseInt(this.bean.getIs_attention()) == 1) {
			this.owner.fragment.attentionTypeNew = "2";
			this.owner.fragment.fansAttention = 2;

			this.owner.fragment.sendFollow();

			this.textView.setBackgroundResource(R.drawable.gz_wh);
			new Thread(new FansUnfollowRunnable(this, this.bean)).start();
		} else if (Integer.parseInt(this.bean.getIs_attention()) == 0) {
			this.owner.fragment.attentionTypeNew = "1";
			this.owner.fragment.fansAttention = 1;

			this.owner.fragment.sendFollow();

			this.textView.setBackgroundResource(R.drawable.gz_hui);
			new Thread(new FansFollowRunnable(this, this.bean)).start();
		}
	}
}
