/*
 * Handles a click on a collected post's praise area. It loads the row's ids into the fragment,
 * asks the fragment to send a praise or a removal, and flips the bean's is_praise and the icon. It
 * then posts the new state from a background thread through CollectPraiseRunnable.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.ShouCangBean;

/**
 * Toggles the praise state of a collected item and broadcasts the change.
 */
class CollectPraiseClickListener implements View.OnClickListener {

	private final ShouCangBean bean;
	final CollectAdapter owner;
	private final TextView countView;
	private final ImageView icon;

	CollectPraiseClickListener(CollectAdapter collectAdapter,
			ShouCangBean homePageBean, ImageView imageView, TextView textView) {
		this.owner = collectAdapter;
		this.bean = homePageBean;
		this.icon = imageView;
		this.countView = textView;
	}

	@Override
	public void onClick(View v) {
		// sendPraiseOrDelete takes no arguments, so this row's ids reach it only through these
		// fragment fields, which are written first.
		this.owner.fragment.praiseToId = this.bean.getCol_user_id();
		this.owner.fragment.praiseNewsIdExtra = this.bean.getNews_id();

		this.owner.fragment.deletePraiseFlag = "true";
		// praiseState keeps the value from before the flip below.
		this.owner.fragment.praiseState = this.bean.getIs_praise();
		// is_praise "0" becomes "1" with praiseRemarkType "1". Any other value becomes "0" with
		// praiseRemarkType "0".
		if (this.bean.getIs_praise().equals("0")) {
			this.owner.fragment.praiseRemarkType = "1";
			this.owner.fragment.sendPraiseOrDelete();

			this.bean.setIs_praise("1");
			this.icon.setImageResource(R.drawable.dianzan_2);
			this.countView.setText(this.bean.getPraise_count() + "");
		} else {
			this.owner.fragment.praiseRemarkType = "0";
			this.owner.fragment.sendPraiseOrDelete();

			this.bean.setIs_praise("0");
			this.icon.setImageResource(R.drawable.dianzan_1);
			this.countView.setText(this.bean.getPraise_count() + "");
		}
		// Thread.start comes after setIs_praise, so the new thread is guaranteed to see the
		// updated value.
		new Thread(new CollectPraiseRunnable(this, this.bean)).start();
	}
}
