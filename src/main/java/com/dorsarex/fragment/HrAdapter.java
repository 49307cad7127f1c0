/*
 * Binds each HrVOBean in the adapter's items to a row inflated from list_view_item_detail, filling
 * the title, welfare and address text and attaching a pass-button listener. Rows are recycled
 * through convertView. Any horizontal scroll left on a reused row is undone, so a row reused at a
 * new position starts unshifted.
 */
package com.dorsarex.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.entity.HrVOBean;

class HrAdapter extends BaseListAdapter<HrVOBean> {

	final ListFragment fragment;

	public HrAdapter(ListFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// A recycled row already has this layout, so inflating happens only when there is none to
		// reuse.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.list_view_item_detail, null);
		}

		ImageView upImg = (ImageView) ViewFinder.findView(view, R.id.up_img);
		TextView titleText = (TextView) ViewFinder.findView(view,
				R.id.item_title);
		TextView groupText = (TextView) ViewFinder.findView(view,
				R.id.message);
		TextView placeText = (TextView) ViewFinder.findView(view,
				R.id.reward_place);
		Button passView = (Button) ViewFinder.findView(view, R.id.pass_button);

		// A null entry leaves the reused row showing whatever it was last bound to.
		HrVOBean hrBean = items.get(position);
		if (hrBean != null) {
			titleText.setText(hrBean.getReward_title());
			groupText.setText("    " + hrBean.getReward_welfare());
			placeText.setText(hrBean.getSub_address());

			// A new listener is created on each bind, replacing any one set on the recycled
			// button.
			passView.setOnClickListener(new ButtonClickListener(this));

			// 复位被滑开的条目
			if (view.getScrollX() != 0) {
				// Reused rows can still be scrolled sideways from a swipe at their old position;
				// scrolling to 0,0 returns them to the resting state.
				view.scrollTo(0, 0);
			}
		}

		return view;
	}

}
