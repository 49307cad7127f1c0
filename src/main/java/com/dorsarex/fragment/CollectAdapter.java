/*
 * Binds a list whose first two rows are the profile header and tab row held by MyselfFragment, and
 * whose later rows show collected posts from the inherited items list. Header views come from the
 * fragment and are not inflated here, so post rows must never reuse them. Each post row gets new
 * click listeners that hold that row's bean. Those listeners write request fields on the fragment,
 * call its send methods and post change events from background threads. Binding also overwrites
 * the fragment's praiseCount, userId and isAttention, so after a pass these hold the values of the
 * last bound row.
 */
package com.dorsarex.fragment;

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
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.log.LogUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Positions 0 and 1 show the profile header and the tab row; the rest show
 * the collected posts.
 */
class CollectAdapter extends BaseListAdapter<ShouCangBean> {
	/**
	 * Supplies the shared header views and itemWidthPx, and the request fields that the listeners
	 * write through owner.fragment.
	 */
	final MyselfFragment fragment;

	public CollectAdapter(MyselfFragment myselfFragment,
			Activity activity) {
		super(activity);
		this.fragment = myselfFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Header rows are returned as they are, so items entries 0 and 1 are never read as beans
		// here.
		if (position == 0) {
			view = fragment.topHeaderView;
		} else if (position == 1) {
			view = fragment.tabHeaderView;
			fragment.headerLayout = (LinearLayout) fragment.tabHeaderView
					.findViewById(R.id.empty_layout);
			// items holds two entries for the header rows, so a size of 2 or less means there are
			// no collected posts and the tab row's empty layout is shown. For example, size 5
			// hides it and leaves three post rows at positions 2 to 4.
			if (items != null & items.size() > 2) {
				fragment.headerLayout.setVisibility(View.GONE);
			} else {
				fragment.headerLayout.setVisibility(View.VISIBLE);
			}
		} else {
			// The list may hand a header view back as convertView. Reusing it would put post
			// widgets into a header, so a fresh row is inflated instead.
			if (convertView == null || convertView.equals(fragment.topHeaderView)
					|| convertView.equals(fragment.tabHeaderView)) {
				view = LayoutInflater.from(this.activity).inflate(
						R.layout.home_page_list_item, null);
			} else {
				view = convertView;
			}

			ImageView attentionImage = ViewFinder.findView(view,
					R.id.small_attention_btn);
			ImageView praiseImgView = ViewFinder.findView(view,
					R.id.small_praise_imgview);
			TextView newsContent = ViewFinder
					.findView(view, R.id.small_news_content);
			CircleImageView userImgView = ViewFinder.findView(view,
					R.id.small_user_imgview);
			SimpleDraweeView picImgView = ViewFinder.findView(view,
					R.id.small_pic_imgview);
			SimpleDraweeView fileImgView = ViewFinder.findView(view,
					R.id.small_file_imgview);
			TextView userNameText = ViewFinder.findView(view,
					R.id.small_user_name);
			TextView createTimeText = ViewFinder.findView(view,
					R.id.small_create_time);

			LinearLayout praiseLayout = ViewFinder.findView(view,
					R.id.small_praise_layout);
			RelativeLayout pictureLayout = ViewFinder.findView(view,
					R.id.small_picture_layout);
			TextView colPraiseCount = ViewFinder.findView(view,
					R.id.small_col_praise_count);
			TextView follow = ViewFinder.findView(view, R.id.small_follow);
			TextView commentCount = ViewFinder.findView(view,
					R.id.small_comment_count);
			TextView collectTextView = ViewFinder.findView(view,
					R.id.small_collect);

			// The cast needs small_picture_layout to sit inside a LinearLayout in
			// home_page_list_item. The picture area is made square with itemWidthPx on both sides.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pictureLayout
					.getLayoutParams();
			layoutParams.height = fragment.itemWidthPx;
			layoutParams.width = fragment.itemWidthPx;
			pictureLayout.setLayoutParams(layoutParams);

			ShouCangBean homePageBean = items.get(position);
			if (homePageBean != null) {
				// The query asks for a 600x600 thumbnail center-cropped to 400x400 for the file
				// image, and 200x200 cropped to 180x180 for the pic_url image.
				fileImgView.setImageURI(Uri.parse(homePageBean.getFile_url()
						+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
				picImgView.setImageURI(Uri.parse(homePageBean.getPic_url()
						+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));

				// These fragment fields are shared by every row, so each bind overwrites the
				// values from the previously bound row.
				fragment.praiseCount = homePageBean.getPraise_count();

				if (TextUtils.isEmpty(homePageBean.getNews_content())) {
					newsContent.setVisibility(View.GONE);
				} else {
					newsContent.setVisibility(View.VISIBLE);
					newsContent.setText(homePageBean.getNews_content());
				}
				userNameText.setText(homePageBean.getCol_user_name());
				colPraiseCount.setText(fragment.praiseCount + "");
				commentCount.setText(homePageBean.getComment_count() + "");

				fragment.userId = homePageBean.getUser_id();

				fragment.isAttention = homePageBean.getIs_attention();

				createTimeText.setText(DateTimeFormatter
						.formatFriendlyTime(homePageBean.getCreate_date()));
				// is_praise "0" shows dianzan_1 and any other string shows dianzan_2.
				// CollectPraiseClickListener uses the same mapping when it toggles the icon.
				if (homePageBean.getIs_praise().equals("0")) {
					praiseImgView.setImageResource(R.drawable.dianzan_1);
				} else {
					praiseImgView.setImageResource(R.drawable.dianzan_2);
				}

				// The follow button is hidden when the post's user_id equals its col_user_id.
				if (homePageBean.getUser_id().equals(
						homePageBean.getCol_user_id())) {
					follow.setVisibility(View.GONE);
				} else {
					follow.setVisibility(View.VISIBLE);
				}
				LogUtils.debug("--->>", homePageBean.getUser_id() + "匹配id"
						+ homePageBean.getCol_user_id());

				// is_attention 0 shows gz_wh and any other value shows gz_hui, matching the icons
				// CollectFollowClickListener swaps between.
				if (homePageBean.getIs_attention() == 0) {
					follow.setBackgroundResource(R.drawable.gz_wh);
				} else {
					follow.setBackgroundResource(R.drawable.gz_hui);
				}

				// New listeners are made on every bind, so a recycled row's clicks act on its
				// current bean and not on the one it showed before.
				CollectUserClickListener userImgListener = new CollectUserClickListener(
						this, homePageBean);
				picImgView.setOnClickListener(userImgListener);

				CollectFollowClickListener followListener = new CollectFollowClickListener(
						this, homePageBean, follow);
				follow.setOnClickListener(followListener);

				CollectFavoriteClickListener collectListener = new CollectFavoriteClickListener(
						this, homePageBean, collectTextView);
				collectTextView.setOnClickListener(collectListener);

				CollectPraiseClickListener praiseListener = new CollectPraiseClickListener(
						this, homePageBean, praiseImgView, colPraiseCount);
				praiseLayout.setOnClickListener(praiseListener);
				// A row left scrolled sideways is reset to its origin before it is shown again.
				if (view.getScrollX() != 0) {
					view.scrollTo(0, 0);
				}

				CollectDetailClickListener detailListener = new CollectDetailClickListener(
						this, homePageBean);
				view.setOnClickListener(detailListener);
				if (view.getScrollX() != 0) {
					view.scrollTo(0, 0);
				}

			}
		}
		return view;
	}
}
