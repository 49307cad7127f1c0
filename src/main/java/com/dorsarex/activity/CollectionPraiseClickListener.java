/*
 * Toggles praise on a collection row. With a network and a logged-in user, it sets the activity's
 * praiseNewsId, isDeleteMode and praiseFromType and calls sendPraiseOrDelete. It then flips the
 * bean's is_praise flag and the icon at once, and starts a thread that runs PraiseSyncRunnable to
 * post the new state. Without a network it only shows a dialog; when logged out it opens
 * LoginActivity.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.util.NetworkUtils;

class CollectionPraiseClickListener implements View.OnClickListener {

	final CollectionAdapter adapter;
	private final ShouCangBean bean;
	private final ImageView imageView;
	private final TextView praiseCountView;

	CollectionPraiseClickListener(CollectionAdapter collectionadapter,
			ShouCangBean collectbean, ImageView imageview, TextView textview) {
		this.adapter = collectionadapter;
		bean = collectbean;
		imageView = imageview;
		praiseCountView = textview;
	}

	@Override
	public void onClick(View view) {
		if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
			if (VehicleApp.getInstance().getUser() == null
					|| VehicleApp.getInstance().getUser().getId() == null
					|| "".equals(VehicleApp.getInstance().getUser().getId())) {
				adapter.activity.openActivity(LoginActivity.class);
				return;
			} else {
				adapter.activity.praiseNewsId = bean.getNews_id();
				adapter.activity.isDeleteMode = "true";
				// praiseFromType is "1" when the row was unpraised (flag "0") and "0" when it was
				// praised, and it is set before sendPraiseOrDelete runs.
				if (bean.getIs_praise().equals("0")) {
					adapter.activity.praiseFromType = "1";
					adapter.activity.sendPraiseOrDelete();
					// The bean is updated before the sync thread starts, so PraiseSyncRunnable
					// reads the new flag. The count text is redrawn from the unchanged count.
					bean.setIs_praise("1");
					imageView.setImageResource(R.drawable.icon_hand_3db39e);
					praiseCountView.setText(String.valueOf(bean.getPraise_count()));
				} else {
					adapter.activity.praiseFromType = "0";
					adapter.activity.sendPraiseOrDelete();
					bean.setIs_praise("0");
					imageView.setImageResource(R.drawable.icon_hand_ccc);
					praiseCountView.setText(String.valueOf(bean.getPraise_count()));
				}
				(new Thread(new PraiseSyncRunnable(this, bean))).start();
			}
		} else {
			DialogUtils.showDialog(adapter.activity, adapter.activity
					.getResources().getString(R.string.no_network), null);
		}
	}
}
