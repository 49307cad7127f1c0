/*
 * Builds the rows of the collection list shown in PersonalActivity, where positions 0 and 1 are
 * the activity's shared header and tabs views and later positions are item rows bound from
 * ShouCangBean entries. Binding reads and writes activity fields such as bottomLayout,
 * contentWidth and praiseCount. Each control of a row gets a new click listener holding this
 * adapter and the row's bean, so a click can reach the activity. Row i reads items.get(i)
 * directly, so entries 0 and 1 only hold the header and tabs slots.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.ShouCangBean;
import de.hdodenhof.circleimageview.CircleImageView;

class CollectionAdapter extends BaseListAdapter<ShouCangBean> {

	/**
	 * The owning screen, which supplies the header and tabs views and the layout width, and holds
	 * the state the row listeners change.
	 */
	final PersonalActivity activity;

	/**
	 * personalactivity is the screen whose fields are shared, and activity is handed to
	 * BaseListAdapter.
	 */
	public CollectionAdapter(PersonalActivity personalactivity,
			Activity activity) {
		super(activity);
		this.activity = personalactivity;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// Row 0 always returns the single header instance. It also sets the bottom bar inside the
		// tabs view: GONE (8) when the list has more than two entries, so at least one real item
		// after the two placeholders (e.g. 3 entries), and VISIBLE (0) otherwise.
		if (i == 0) {
			view = activity.headerView;
			activity.bottomLayout = (LinearLayout) activity.tabsView
					.findViewById(R.id.bottom);

			if (items != null & items.size() > 2) {
				activity.bottomLayout.setVisibility(8);
			} else {
				activity.bottomLayout.setVisibility(0);
			}

		} else if (i == 1) {
			view = activity.tabsView;
		} else {
			// A recycled view can be the header or tabs instance, which lacks the item children,
			// so in that case a new item row is inflated.
			if (view == null || view.equals(activity.headerView)
					|| view.equals(activity.tabsView)) {
				view = LayoutInflater.from(activity).inflate(
						R.layout.listview_item_collects, null);
			}
			ImageView imageview = (ImageView) ViewFinder.findView(view,
					R.id.imageMask);
			TextView textview = (TextView) ViewFinder.findView(view,
					R.id.text_content);
			ImageView imageview1 = (ImageView) ViewFinder.findView(view,
					R.id.praise_img);
			CircleImageView circleimageview = (CircleImageView) ViewFinder
					.findView(view, 2131231025);
			SimpleDraweeView simpledraweeview = (SimpleDraweeView) ViewFinder
					.findView(view, R.id.imageViewPic);
			SimpleDraweeView simpledraweeview1 = (SimpleDraweeView) ViewFinder
					.findView(view, R.id.imagePicture);
			TextView textview1 = (TextView) ViewFinder.findView(view,
					2131231028);
			TextView textview2 = (TextView) ViewFinder.findView(view,
					R.id.time);
			LinearLayout linearlayout = (LinearLayout) ViewFinder.findView(
					view, R.id.layPraise);
			RelativeLayout relativelayout = (RelativeLayout) ViewFinder
					.findView(view, R.id.layContent);
			TextView textview3 = (TextView) ViewFinder.findView(view,
					2131231078);
			TextView textview4 = (TextView) ViewFinder.findView(view,
					R.id.praise_count);
			TextView textview5 = (TextView) ViewFinder.findView(view,
					R.id.comment_count);
			TextView textview6 = (TextView) ViewFinder.findView(view,
					R.id.collect);
			// The content box is made square at activity.contentWidth. This needs the item's parent
			// to be a LinearLayout.
			LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams) relativelayout
					.getLayoutParams();
			layoutparams.height = activity.contentWidth;
			layoutparams.width = activity.contentWidth;
			relativelayout.setLayoutParams(layoutparams);
			// A null entry skips all binding, so the row keeps whatever a recycled view last
			// showed.
			ShouCangBean shoucangbean = items.get(i);
			if (shoucangbean != null) {
				// The main picture URL gets a query asking for a 600x600 thumbnail centre-cropped
				// to 400x400, and the avatar URL one for 200x200 cropped to 180x180.
				simpledraweeview1.setImageURI(Uri
						.parse((new StringBuilder(String
								.valueOf(shoucangbean.getFile_url())))
								.append("?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400")
								.toString()));
				simpledraweeview.setImageURI(Uri
						.parse((new StringBuilder(String
								.valueOf(shoucangbean.getPic_url())))
								.append("?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180")
								.toString()));
				// The praise and collect flags are strings compared with "0", so any other value
				// shows the praised icon or the remove-from-collection label, and a null flag
				// throws here.
				if (shoucangbean.getIs_praise().equals("0")) {
					imageview1.setImageResource(R.drawable.icon_hand_ccc);
				} else {
					imageview1.setImageResource(R.drawable.icon_hand_3db39e);
				}
				if (shoucangbean.getIs_collect().equals("0")) {
					textview6.setText("添加收藏");

				} else {
					textview6.setText("取消收藏");
				}
				// When no user is logged in (no user, or a null or empty id), only the follow icon
				// is set. If the row's author is the current user, the button is hidden (8, GONE).
				// Otherwise it is shown with the follow or followed icon, depending on whether
				// is_attention is 0.
				if (VehicleApp.getInstance().getUser() == null
						|| VehicleApp.getInstance().getUser().getId() == null
						|| "".equals(VehicleApp.getInstance().getUser().getId())) {
					textview3.setBackgroundResource(R.drawable.icon_follow);
				} else if (shoucangbean.getCol_user_id().equals(
						VehicleApp.getInstance().getUser().getId())) {
					textview3.setVisibility(8);
				} else {
					textview3.setVisibility(0);
					if (shoucangbean.getIs_attention() == 0) {
						textview3
								.setBackgroundResource(R.drawable.icon_follow);
					} else {
						textview3
								.setBackgroundResource(R.drawable.icon_followed);
					}
				}
				// This shared field is written on every bind, so it holds the count of the most
				// recently bound row.
				activity.praiseCount = shoucangbean.getPraise_count();
				if (TextUtils.isEmpty(shoucangbean.getNews_content())) {
					textview.setVisibility(8);
				} else {
					textview.setVisibility(0);
					textview.setText(shoucangbean.getNews_content());
				}
				textview1.setText(shoucangbean.getCol_user_name());
				textview4.setText(String.valueOf(shoucangbean.getPraise_count()));
				textview5.setText(String.valueOf(shoucangbean.getComment_count()));
				textview2.setText(DateTimeFormatter
						.formatFriendlyTime(shoucangbean.getCreate_date()));
				// Listeners are rebuilt on each bind so they capture this position's bean, not the
				// bean a recycled row was last bound to.
				linearlayout.setOnClickListener(new CollectionPraiseClickListener(
						this, shoucangbean, imageview1, textview4));
				textview3.setOnClickListener(new CollectionFollowClickListener(this,
						shoucangbean));
				simpledraweeview.setOnClickListener(new CollectionAvatarClickListener(
						this, shoucangbean));
				textview6.setOnClickListener(new CollectionCollectClickListener(
						this, shoucangbean));
				view.setOnClickListener(new CollectionDetailClickListener(this,
						shoucangbean));
				// A reused row may be left scrolled sideways, so it is returned to offset 0 before
				// it is shown.
				if (view.getScrollX() != 0) {
					view.scrollTo(0, 0);
				}
			}
		}
		return view;
	}
}
