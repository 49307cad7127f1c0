package com.dorsarex.fragment;

import android.view.View;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.ShouCangBean;

/**
 * Toggles following the poster of a collected item and broadcasts the change.
 */
class CollectFollowClickListener implements View.OnClickListener {
	private final ShouCangBean bean;
	final CollectAdapter owner;
	private final TextView textView;

	CollectFollowClickListener(CollectAdapter collectAdapter,
			ShouCangBean homePageBean, TextView textView) {
		this.owner = collectAdapter;
		this.bean = homePageBean;
		this.textView = textView;
	}

	/**
	 * The icon changes at once; the bean's is_attention follows when the posted type 2 event
	 * reaches the fragment, so the next click takes the other branch.
	 */
	@Override
	public void onClick(View v) {
		this.owner.fragment.praiseToId = this.bean.getCol_user_id();
		this.owner.fragment.praiseNewsIdExtra = this.bean.getNews_id();

		// actionType "3" marks a follow coming from the collect list. attentionAction is "1" to
		// follow and "2" to unfollow.
		this.owner.fragment.attentionRequestType = "3";
		if (this.bean.getIs_attention() == 0) {
			this.owner.fragment.attentionType = "1";
			this.owner.fragment.sendFollow();

			this.owner.fragment.isAttention = 1;
			this.textView.setBackgroundResource(R.drawable.gz_hui);
			new Thread(new CollectFollowAddRunnable(this, this.bean)).start();
		} else {
			this.owner.fragment.attentionType = "2";
			this.owner.fragment.sendFollow();
			this.textView.setBackgroundResource(R.drawable.gz_wh);
			new Thread(new CollectFollowRemoveRunnable(this, this.bean)).start();
		}

	}
}
