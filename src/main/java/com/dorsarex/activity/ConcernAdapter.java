/*
 * Builds the rows of the followed-users list in PersonalActivity: row 0 is the shared header, row
 * 1 the shared tabs view, and rows from 2 on are item rows bound from ConcernBean entries. Row 1
 * also sets the tabs' bottom bar from the activity's bioText flag. Item rows get a follow-button
 * listener and a row listener that opens that user's page. items.get(i) is used directly, so
 * entries 0 and 1 only fill the header slots.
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
import com.dorsarex.entity.ConcernBean;
import de.hdodenhof.circleimageview.CircleImageView;

class ConcernAdapter extends BaseListAdapter<ConcernBean> {

	/**
	 * The owning screen, which supplies the shared header and tabs views and the bioText flag.
	 */
	final PersonalActivity activity;

	public ConcernAdapter(PersonalActivity personalactivity, Activity activity) {
		super(activity);
		this.activity = personalactivity;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		if (i == 0) {
			view = activity.headerView;
		} else if (i == 1) {
			view = activity.tabsView;
			activity.bottomLayout = (LinearLayout) activity.tabsView
					.findViewById(R.id.bottom);
			// bioText "1" is a one-time request: the bar is shown (0, VISIBLE) and the flag is
			// cleared, so later binds of row 1 hide it (8, GONE) until bioText is set to "1"
			// again. bioText must not be null.
			if (activity.bioText.equals("1")) {
				activity.bottomLayout.setVisibility(0);
				activity.bioText = "";
			} else {
				activity.bottomLayout.setVisibility(8);
			}
		} else {
			// A recycled header or tabs instance lacks the item children, so it is replaced by a
			// newly inflated attention row.
			if (view == null || view.equals(activity.headerView)
					|| view.equals(activity.tabsView)) {
				view = LayoutInflater.from(activity).inflate(
						R.layout.listview_item_attention, null);
			}
			TextView textview = (TextView) ViewFinder.findView(view,
					2131231093);
			TextView textview1 = (TextView) ViewFinder.findView(view,
					R.id.tag_content);
			TextView textview2 = (TextView) ViewFinder.findView(view,
					2131230878);
			TextView textview3 = (TextView) ViewFinder.findView(view,
					R.id.time);
			CircleImageView circleimageview = (CircleImageView) ViewFinder
					.findView(view, 2131231091);
			SimpleDraweeView simpledraweeview = (SimpleDraweeView) ViewFinder
					.findView(view, R.id.imageRight);
			// A null entry skips binding, so a recycled row keeps its old content.
			ConcernBean concernbean = items.get(i);
			if (concernbean != null) {
				textview.setText(concernbean.getAuser_name());
				textview1.setText(concernbean.getLabel());
				textview3.setText(DateTimeFormatter
						.formatFriendlyTime(concernbean.getCreate_time()));
				// When no user is logged in, the follow button's visibility and background are
				// left as the recycled view had them.
				if (VehicleApp.getInstance().getUser() != null
						&& !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
					// Your own entry hides the follow button (setVisibility(4) is INVISIBLE), other
					// rows show it. getAuser_id() must not be null here.
					textview2.setVisibility(0);
					if (concernbean.getAuser_id().equals(
							VehicleApp.getInstance().getUser().getId())) {
						textview2.setVisibility(4);
					} else if (concernbean.getIs_attention() == 0) {
						textview2
								.setBackgroundResource(R.drawable.icon_follow);
					} else {
						textview2
								.setBackgroundResource(R.drawable.icon_followed);
					}
				}
				// The avatar URL gets a query for a 200x200 thumbnail centre-cropped to 180x180.
				simpledraweeview.setImageURI(Uri.parse((new StringBuilder(String
						.valueOf(concernbean.getPic_url())))
						.append("?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180")
						.toString()));
				// A reused row may be left scrolled sideways, so it is returned to offset 0. The
				// same check runs again after the listeners are set.
				if (view.getScrollX() != 0) {
					view.scrollTo(0, 0);
				}
				// Listeners are rebuilt on each bind so they capture this position's bean.
				textview2.setOnClickListener(new ConcernFollowClickListener(this,
						concernbean));
				view.setOnClickListener(new ConcernItemClickListener(this, concernbean));
				if (view.getScrollX() != 0) {
					view.scrollTo(0, 0);
				}
			}
		}
		return view;
	}
}
