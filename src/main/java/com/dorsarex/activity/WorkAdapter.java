/*
 * Builds the rows of the works list for PersonalActivity. Positions 0 and 1 return the shared
 * header and tab views, and row 1 also toggles bottom_layout by how many items are held. Each
 * later position fills a square work_item_layout card from its WorkBean, with image, time, text,
 * counts and praise and collect icons. It then attaches collect, praise and row click listeners
 * that capture this row's bean and views.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.WorkBean;

class WorkAdapter extends BaseListAdapter<WorkBean> {
	final PersonalActivity personalActivity;

	public WorkAdapter(PersonalActivity personalActivity,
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
			// bottom_layout shows only while the list holds nothing beyond the two header slots:
			// null or size 2 gives 0 (View.VISIBLE), and size 5 gives 8 (View.GONE).
			if ((this.items != null) && (this.items.size() > 2)) {
				this.personalActivity.bottomLayout.setVisibility(8);
			}
			else {
				this.personalActivity.bottomLayout.setVisibility(0);
			}
		}
		else {
			// The shared header or tab view can come back as convertView; it is not reused as a
			// card, so a fresh row is inflated.
			if ((convertView == null) || (convertView.equals(this.personalActivity.headerView)) || 
					(convertView.equals(this.personalActivity.tabsView))) {
				convertView = LayoutInflater.from(this.activity)
						.inflate(R.layout.work_item_layout, null);
			}
			ImageView coverImage = (ImageView) ViewFinder.findView(
					convertView, R.id.card_image);
			ImageView deleteButton = (ImageView) ViewFinder.findView(
					convertView, R.id.ib_delete);
			// The delete button is hidden on each bind, recycled rows included.
			deleteButton.setVisibility(View.GONE);
			ImageView playIcon = (ImageView) ViewFinder.findView(
					convertView, R.id.dp_play);
			RelativeLayout imageLayout = (RelativeLayout) ViewFinder
					.findView(convertView, R.id.relative_image);
			TextView timeText = (TextView) ViewFinder.findView(
					convertView, R.id.course_time);
			TextView contentText = (TextView) ViewFinder.findView(
					convertView, R.id.course_instructor);
			TextView praiseCountText = (TextView) ViewFinder.findView(
					convertView, R.id.note_id);
			TextView commentCountText = (TextView) ViewFinder.findView(
					convertView, R.id.comment_num);
			TextView collectCountText = (TextView) ViewFinder.findView(
					convertView, R.id.collect_num);
			LinearLayout praiseLayout = (LinearLayout) ViewFinder
					.findView(convertView, R.id.like_ll);
			LinearLayout collectLayout = (LinearLayout) ViewFinder
					.findView(convertView, R.id.collect_ll);
			ImageView praiseIcon = (ImageView) ViewFinder.findView(
					convertView, R.id.v_like);
			ImageView collectIcon = (ImageView) ViewFinder.findView(
					convertView, R.id.collect_image);
			SimpleDraweeView draweeView = (SimpleDraweeView) ViewFinder
					.findView(convertView, R.id.d_image);
			// The card image area becomes a contentWidth by contentWidth square; the cast needs
			// its parent to be a LinearLayout.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageLayout
					.getLayoutParams();
			layoutParams.height = this.personalActivity.contentWidth;
			layoutParams.width = this.personalActivity.contentWidth;
			imageLayout.setLayoutParams(layoutParams);
			// Items are read at the raw position, so indices 0 and 1 must exist in the list; a
			// null entry leaves the card unbound apart from its size and delete button.
			WorkBean homeBean = (WorkBean) this.items.get(position);
			if (homeBean != null) {
				// The same thumbnail URL is set on draweeView and is also handed, with ic_default,
				// to the activity's loadImage for coverImage.
				Uri img_uri = Uri.parse(homeBean.getFile_url()
						+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400");
				draweeView.setImageURI(img_uri);
				this.personalActivity.loadImage(
						coverImage,
						R.drawable.ic_default,
						homeBean.getFile_url()
								+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400");
				timeText.setText(DateTimeFormatter
						.formatFriendlyTime(homeBean.getCreate_time()));
				contentText.setText(homeBean.getNews_content());
				// Concatenating with "" passes setText a String whatever type the getter returns.
				commentCountText.setText(homeBean.getComment_count() + "");
				praiseCountText.setText(homeBean.getPraise_count() + "");
				collectCountText.setText(homeBean.getCollect_count());
				// is_praise and is_collect must not be null; "0" means not yet praised or
				// collected, and any other value shows the done icon.
				if (homeBean.getIs_praise().equals("0")) {
					praiseIcon.setImageResource(R.drawable.v_up);
				}
				else {
					praiseIcon.setImageResource(R.drawable.v_already);
				}
				if (homeBean.getIs_collect().equals("0")) {
					collectIcon.setBackgroundResource(R.drawable.collect);
					// Each bound row overwrites lastState, so it ends holding the collect state of
					// the last card bound.
					this.personalActivity.lastState = "0";
				}
				else {
					collectIcon.setBackgroundResource(R.drawable.like);
					this.personalActivity.lastState = "1";
				}
				// Resets any horizontal scroll left on a recycled row.
				if (convertView.getScrollX() != 0) {
					convertView.scrollTo(0, 0);
				}
				collectIcon.setOnClickListener(new WorkCollectClickListener(
						this, homeBean, collectCountText, collectIcon));
				praiseLayout.setOnClickListener(new WorkPraiseClickListener(
						this, homeBean, praiseIcon, praiseCountText));
				convertView.setOnClickListener(new WorkItemClickListener(this,
						homeBean));
				if (convertView.getScrollX() != 0) {
					convertView.scrollTo(0, 0);
				}
			}
		}
		return convertView;
	}
}
