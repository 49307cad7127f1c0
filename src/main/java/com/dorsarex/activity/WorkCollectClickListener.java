/*
 * Toggles a work's collected state on screen. Each click stores the work id in isCollected, but
 * the toggle runs only while remarkText equals "true". Because the toggle clears remarkText, a
 * second click does nothing until remarkText is set to "true" again.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.WorkBean;

class WorkCollectClickListener implements View.OnClickListener {
	private final WorkBean workBean;
	private final ImageView collectIcon;
	private final TextView countView;
	final WorkAdapter adapter;
	WorkCollectClickListener(WorkAdapter workAdapter, WorkBean workBean,
			TextView collectCountView, ImageView collectIcon) {
		this.adapter = workAdapter;
		this.workBean = workBean;
		this.countView = collectCountView;
		this.collectIcon = collectIcon;
	}

	@Override
	public void onClick(View view) {
		this.adapter.personalActivity.isCollected = this.workBean.getId();
		if (this.workBean.getIs_collect().equals("0")) {
			if (this.adapter.personalActivity.remarkText.equals("true")) {
				this.workBean.setIs_collect("1");
				// collect_count is a numeric string moved by one; for example, "12" becomes "13"
				// here, and the uncollect branch turns "12" into "11".
				this.workBean.setCollect_count((1 + Integer
						.parseInt(this.workBean.getCollect_count())) + "");
				this.countView.setText(this.workBean.getCollect_count() + "");
				this.collectIcon.setBackgroundResource(R.drawable.like);
				// lastState mirrors the new value: "1" for collected, "0" for not.
				this.adapter.personalActivity.lastState = "1";
				this.adapter.personalActivity.remarkText = "";
			}
		}
		else {
			if (this.adapter.personalActivity.remarkText.equals("true")) {
				this.workBean.setIs_collect("0");
				this.workBean.setCollect_count((-1 + Integer
						.parseInt(this.workBean.getCollect_count())) + "");
				this.collectIcon.setBackgroundResource(R.drawable.collect);
				this.countView.setText(this.workBean.getCollect_count() + "");
				this.adapter.personalActivity.lastState = "0";
				this.adapter.personalActivity.remarkText = "";
			}
		}
	}
}
