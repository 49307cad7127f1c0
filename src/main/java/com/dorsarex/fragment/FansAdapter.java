/*
 * Binds a list whose first two rows are MyselfFragment's profile header and tab row, and whose
 * later rows show fans from items. Fan rows are inflated from personal_follow_listitem unless a
 * non-header view can be reused. Each fan row gets a follow listener on its button and a profile
 * listener on the whole row, both holding that row's FansBean. Binding also leaves
 * fragment.fansAttention at the value of the last bound row.
 */
package com.dorsarex.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.FansBean;

/**
 * Positions 0 and 1 show the profile header and the tab row; the rest show
 * the user's fans.
 */
class FansAdapter extends BaseListAdapter<FansBean> {
	/**
	 * Supplies the shared header views and the fields that FansFollowClickListener writes before
	 * calling sendFollow.
	 */
	final MyselfFragment fragment;

	public FansAdapter(MyselfFragment myselfFragment,
			Activity activity) {
		super(activity);
		this.fragment = myselfFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (position == 0) {
			view = fragment.topHeaderView;
		} else if (position == 1) {
			view = fragment.tabHeaderView;
			fragment.headerLayout = (LinearLayout) fragment.tabHeaderView
					.findViewById(R.id.empty_layout);
			// As in CollectAdapter, two entries stand for the header rows. The empty layout
			// therefore shows until at least one fan is present, which means size 3 or more.
			if (items != null & items.size() > 2) {
				fragment.headerLayout.setVisibility(View.GONE);
			} else {
				fragment.headerLayout.setVisibility(View.VISIBLE);
			}
		}else {
			// A header view handed back for recycling is never reused as a fan row.
			if (convertView == null || convertView.equals(fragment.topHeaderView)
					|| convertView.equals(fragment.tabHeaderView)) {
				view = LayoutInflater.from(activity).inflate(
						R.layout.personal_follow_listitem, null);
			} else {
				view = convertView;
			}
			TextView usernameText = ViewFinder.findView(view,
					R.id.follow_user_name);
			TextView label = ViewFinder.findView(view, R.id.follow_label);
			TextView attention = ViewFinder.findView(view, R.id.follow_btn);
			SimpleDraweeView userImage = ViewFinder.findView(view,
					R.id.follow_user_imguri);
			TextView timeText = ViewFinder.findView(view,
					R.id.small_create_time);
			FansBean bean = items.get(position);
			if (bean != null) {

				// The query asks for a 200x200 thumbnail center-cropped to 180x180.
				userImage.setImageURI(Uri.parse(bean.getPic_url()
						+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));

				usernameText.setText(bean.getUser_name());
				label.setText(bean.getLabel());

				timeText.setText(DateTimeFormatter.formatFriendlyTime(bean
						.getCreate_time()));

				// is_attention must be a decimal string, or parseInt throws during binding. 0
				// gives gz_wh and 1 gives gz_hui. Any other value leaves whatever background the
				// recycled view already had.
				fragment.fansAttention = Integer.parseInt(bean.getIs_attention());
				if (fragment.fansAttention == 0) {
					attention.setBackgroundResource(R.drawable.gz_wh);
				} else if (fragment.fansAttention == 1) {
					attention.setBackgroundResource(R.drawable.gz_hui);
				}
				// A new listener on each bind ties the button to this row's current bean.
				FansFollowClickListener fansfollowClickListener = new FansFollowClickListener(
						this, bean, attention);
				attention.setOnClickListener(fansfollowClickListener);
				if (view.getScrollX() != 0) {
					view.scrollTo(0, 0);
				}
				FansProfileClickListener profileListener = new FansProfileClickListener(
						this, bean);
				view.setOnClickListener(profileListener);
			}
		}
		return view;
	}
}
