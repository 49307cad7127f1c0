/*
 * Builds the rows of the fans list for PersonalActivity. Positions 0 and 1 return the activity's
 * shared header and tab views. Each later position fills a fans_item_layout row from its FansBean
 * when that entry is not null: avatar, name, label, friendly time and follow button, plus two
 * click listeners that capture that row's bean.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.FansBean;
import de.hdodenhof.circleimageview.CircleImageView;

class FansAdapter extends BaseListAdapter<FansBean> {
	final PersonalActivity personalActivity;

	public FansAdapter(PersonalActivity personalActivity,
			Activity activity) {
		super(activity);
		this.personalActivity = personalActivity;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// Rows 0 and 1 are the shared header and tab bar of the profile page
		if (position == 0) {
			convertView = this.personalActivity.headerView;
		}
		else if (position == 1) {
			convertView = this.personalActivity.tabsView;
			this.personalActivity.bottomLayout = ((LinearLayout) this.personalActivity.tabsView.findViewById(R.id.bottom_layout));
			// nickText must not be null. A value of "1" shows bottom_layout once (0 is
			// View.VISIBLE) and is then cleared, so the next bind of row 1 hides it again (8 is
			// View.GONE).
			if (this.personalActivity.nickText.equals("1")) {
				this.personalActivity.bottomLayout.setVisibility(0);
				this.personalActivity.nickText = "";
			}
			else {
				this.personalActivity.bottomLayout.setVisibility(8);
			}
		}
		else {
			// A recycled view may be the shared header or tab view, and binding a fan into it
			// would overwrite the header, so a new row is inflated instead.
			if ((convertView == null) || (convertView.equals(this.personalActivity.headerView)) || 
					(convertView.equals(this.personalActivity.tabsView))) {
				convertView = LayoutInflater.from(this.activity)
						.inflate(R.layout.fans_item_layout, null);
			}
			TextView nameText = (TextView) ViewFinder.findView(
					convertView, R.id.course_name);
			TextView labelText = (TextView) ViewFinder.findView(
					convertView, R.id.course_instructor);
			TextView followButton = (TextView) ViewFinder.findView(
					convertView, R.id.up_down_status);
			SimpleDraweeView avatarView = (SimpleDraweeView) ViewFinder
					.findView(convertView, R.id.course_head);
			TextView timeText = (TextView) ViewFinder.findView(
					convertView, R.id.course_time);
			CircleImageView avatarImage = (CircleImageView) ViewFinder
					.findView(convertView, R.id.course_image);
			// Items are read at the raw position, so the list must hold entries at indices 0 and 1
			// as well; a null entry leaves the row as inflated or recycled.
			FansBean homeBean = (FansBean) this.items.get(position);
			if (homeBean != null) {
				// Appends a fixed thumbnail-and-crop query to the picture URL.
				Uri img_uri = Uri.parse(homeBean.getPic_url()
						+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180");
				avatarView.setImageURI(img_uri);
				nameText.setText(homeBean.getAuser_name());
				labelText.setText(homeBean.getLabel());
				timeText.setText(DateTimeFormatter
						.formatFriendlyTime(homeBean.getCreate_time()));
				// is_attention must be a numeric string or parseInt throws: 0 picks the up
				// background, 1 picks already, and any other number keeps what a recycled row
				// showed.
				if (Integer.parseInt(homeBean.getIs_attention()) == 0) {
					followButton.setBackgroundResource(R.drawable.up);
				}
				else if (Integer.parseInt(homeBean.getIs_attention()) == 1) {
					followButton.setBackgroundResource(R.drawable.already);
				}
				// With a logged-in user id, the button's visibility and background are set again
				// from the string value: "0" gives up, anything else gives already.
				if ((VehicleApp.getInstance().getUser() != null)
						&& (!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId()))) {
					String fansUserId = homeBean.getUser_id();
					String userId = VehicleApp.getInstance().getUser().getId();
					// The viewer's own entry hides the follow button; other rows show it again.
					if (fansUserId.equals(userId)) {
						followButton.setVisibility(View.INVISIBLE);
					}
					else {
						followButton.setVisibility(View.VISIBLE);
						if ("0".equals(homeBean.getIs_attention())) {
							followButton
									.setBackgroundResource(R.drawable.up);
						}
						else {
							followButton
									.setBackgroundResource(R.drawable.already);
						}
					}
				}
				followButton.setOnClickListener(new FansFollowClickListener(
						this, homeBean));
				// A recycled row left scrolled sideways is put back at offset 0.
				if (convertView.getScrollX() != 0) {
					convertView.scrollTo(0, 0);
				}
				convertView.setOnClickListener(new FansItemClickListener(this,
						homeBean));
			}
		}
		return convertView;
	}
}
