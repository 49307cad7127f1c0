/*
 * Praise-toggle handler for a work card. Without network it shows the no_network dialog, and
 * without a logged-in user id it opens LoginActivity. Otherwise it asks the activity to send or
 * delete a praise, flips is_praise and the icon locally, and posts the change from a background
 * thread.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.framework.util.NetworkUtils;

class WorkPraiseClickListener implements View.OnClickListener {
	private final ImageView praiseIcon;
	private final TextView praiseCount;
	private final WorkBean workBean;
	final WorkAdapter adapter;
	WorkPraiseClickListener(WorkAdapter workAdapter, WorkBean workBean,
			ImageView praiseIcon, TextView praiseCount) {
		this.adapter = workAdapter;
		this.workBean = workBean;
		this.praiseIcon = praiseIcon;
		this.praiseCount = praiseCount;
	}

	@Override
	public void onClick(View view) {
		if (NetworkUtils.isNetworkAvailable(this.adapter.personalActivity)) {
			if ((VehicleApp.getInstance().getUser() != null)
					&& (!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId()))) {
				// isPraised, newsId and praiseType are all assigned before sendPraiseOrDelete is
				// called; praiseType is "1" when the work was not yet praised and "0" when it was.
				this.adapter.personalActivity.isPraised = "true";
				this.adapter.personalActivity.newsId = this.workBean.getId();
				if (this.workBean.getIs_praise().equals("0")) {
					this.adapter.personalActivity.praiseType = "1";
					this.adapter.personalActivity.sendPraiseOrDelete();
					this.workBean.setIs_praise("1");
					this.praiseIcon.setImageResource(R.drawable.v_already);
					this.praiseCount.setText(this.workBean.getPraise_count()
							+ "");
				}
				else {
					this.adapter.personalActivity.praiseType = "0";
					this.adapter.personalActivity.sendPraiseOrDelete();
					this.workBean.setIs_praise("0");
					this.praiseIcon.setImageResource(R.drawable.v_up);
					this.praiseCount.setText(this.workBean.getPraise_count()
							+ "");
				}
				// The thread starts after is_praise is flipped, and Thread.start makes that write
				// visible to it, so the posted event carries the new state.
				new Thread(new WorkPraiseEventRunnable(this, this.workBean)).start();
			}
			else {
				this.adapter.personalActivity.openActivity(LoginActivity.class);
			}
		}
		else {
			DialogUtils.showDialog(this.adapter.personalActivity,
					this.adapter.personalActivity.getResources().getString(R.string.no_network), null);
		}
	}
}
