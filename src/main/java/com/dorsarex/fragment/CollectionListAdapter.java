/*
 * Binds the collection list to rows. Position 0 returns the fragment's shared header view and
 * position 1 its tabs view; every later position gets an item_favorite_list row filled from the
 * ShouCangBean at that same index. Because getView reads items.get(position) directly, entries 0
 * and 1 are never used as data, and the first real item must sit at index 2. Each bound row gets
 * listeners that carry this adapter and the bean back to the fragment. They handle opening the
 * author page, following, collecting, praising and opening the item's details.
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
 * 收藏列表适配器
 */
class CollectionListAdapter extends BaseListAdapter<ShouCangBean> {
	/**
	 * The owning fragment; every row listener reaches the fragment's views, fields and request
	 * methods through this field.
	 */
	final MyFragment fragment;
	public CollectionListAdapter(MyFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view = convertView;
		if (position == 0) {
			view = fragment.headerView;
		} else if(position==1){
			view = fragment.tabsView;
			// The footer is looked up again on each bind of position 1 and stored on the fragment,
			// so the fragment's reference always points into the current tabs view.
			fragment.footerLayout = (LinearLayout) fragment.tabsView.findViewById(R.id.footer_layout);
			// 集合不为null时为true
			boolean isEmpty = items != null ? true : false;
			// 当集合数量大于2条时 设置Tabs的FooterView隐藏
			boolean isOverPageCount = items.size() > 2 ? true
					: false;
			// The footer under the tabs is hidden once items holds more than two entries, that is,
			// at least one real row after the two leading slots. For example, size 3 hides it and
			// size 2 shows it.
			if (isEmpty & isOverPageCount) {
				fragment.footerLayout.setVisibility(View.GONE);
			} else {
				fragment.footerLayout.setVisibility(View.VISIBLE);
			}
		} else{
			// A recycled view can be the header or tabs view handed back from positions 0 or 1.
			// Those must not be filled as item rows, so a fresh item_favorite_list row is inflated
			// instead.
			if (view == null || view.equals(fragment.headerView) || view.equals(fragment.tabsView)) {
				view = LayoutInflater.from(activity).inflate(R.layout.item_favorite_list, null);
			}
			
			/* 控件 */
		    ImageView ivNewsType = ViewFinder.findView(view, R.id.iv_news_type);
		    ImageView ivPraiseIcon = ViewFinder.findView(view, R.id.iv_praise_icon);
		    
			TextView tvNewsContent = ViewFinder.findView(view, R.id.tv_news_content);
			CircleImageView ivAuthorPic = ViewFinder.findView(view, R.id.iv_author_pic);
			SimpleDraweeView ivImage = ViewFinder.findView(view, R.id.iv_image);
			SimpleDraweeView ivVideoSnapshot = ViewFinder.findView(view, R.id.iv_video_snapshot);
			TextView tvAuthorName = ViewFinder.findView(view, R.id.tv_author_name);
			TextView tvUpladTime = ViewFinder.findView(view, R.id.tv_uplad_time);
			LinearLayout praiseLayout = ViewFinder.findView(view, R.id.praise_layout);
			RelativeLayout imageLayout = ViewFinder.findView(view, R.id.image_layout);
			TextView tvPraiseNum = ViewFinder.findView(view, R.id.tv_praise_num);
			TextView tvCommentNum =ViewFinder.findView(view, R.id.tv_comment_num);
			TextView tvFollow = ViewFinder.findView(view, R.id.tv_follow);
			TextView tvCollection = ViewFinder.findView(view, R.id.tv_collection);
			
			/* 修改视频大小 */
			LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
			// Makes the image area a square whose side is the fragment's screenWidth; a width of
			// 1080 gives a 1080 by 1080 box.
			layoutParam.height = fragment.screenWidth;
			layoutParam.width = fragment.screenWidth;
			imageLayout.setLayoutParams(layoutParam);
			
			// 获取数据条目
			ShouCangBean item = items.get(position);
			if (item != null) {
					// The video snapshot URL is file_url with a query that thumbnails to 600x600
					// and centre-crops to 400x400. The picture URL below uses 200x200 cropped to
					// 180x180.
					String squaredVideoUrl = item.getFile_url() + "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"; /* 缩略图 */
			        ivVideoSnapshot.setImageURI(Uri.parse(squaredVideoUrl));
					String squaredImageUrl2 = item.getPic_url() + "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"; /* 缩略图 */
					ivImage.setImageURI(Uri.parse(squaredImageUrl2));/* 用户头像 */
					
					// The praise count is stored in the fragment's tabHeight field and read back
					// for the label. After a pass, that field holds the count of whichever row was
					// bound last.
					fragment.tabHeight = item.getPraise_count();/* 点赞量 */
					if(TextUtils.isEmpty(item.getNews_content())){/* 内容，没有值的情况下，把控件不显示 */
						tvNewsContent.setVisibility(View.GONE);
					}else{
						tvNewsContent.setVisibility(View.VISIBLE);
						tvNewsContent.setText(item.getNews_content());
					}
					tvAuthorName.setText(item.getCol_user_name());/* 作者 */
					tvPraiseNum.setText("" + fragment.tabHeight);/* 点赞量 */
					tvCommentNum.setText("" + item.getComment_count());/* 评论数 */
					
					// pendingTag on the fragment likewise ends up holding the user_id of the most
					// recently bound row.
					fragment.pendingTag = item.getUser_id();
					String beginTime = item.getCreate_date();
					tvUpladTime.setText(DateTimeFormatter.formatFriendlyTime(beginTime)); /* 时间 */
					
					// An is_praise value of "0" shows the unpraised icon; any other value shows
					// the praised one.
					if(item.getIs_praise().equals("0")){/*设置点赞Icon图案*/
						ivPraiseIcon.setImageResource(R.drawable.detail_praise_icon);
					}else{
						ivPraiseIcon.setImageResource(R.drawable.detail_praised_icon);
					}
					/* 自己不能关注自己 */
					if(item.getUser_id().equals(item.getCol_user_id())){
						// The follow button is hidden when the item's user_id equals its
						// col_user_id.
						tvFollow.setVisibility(View.GONE);
					}else{
						tvFollow.setVisibility(View.VISIBLE);
					}
					
					LogUtils.debug("--->>", item.getUser_id()+"匹配id"+item.getCol_user_id());
					/* 关注按钮背景 */
					if(item.getIs_attention() == 0){
						// An is_attention value of 0 gets the list_follow background; any other
						// value gets list_unfollow.
						tvFollow.setBackgroundResource(R.drawable.list_follow);
					}else{
						tvFollow.setBackgroundResource(R.drawable.list_unfollow);
					}
					/* 点击用户头像进入个人主页 */
					ivImage.setOnClickListener(new CollectionAuthorClickListener(this,item));
					/* 添加关注 */
					tvFollow.setOnClickListener(new CollectionPraiseClickListener(this,item));
					
					/* 添加收藏 */
					if (item.getIs_collect().equals("1")) {
						// An is_collect value of "1" labels the button for removing the item; any
						// other value labels it for adding.
						tvCollection.setText("取消收藏");
					} else {
						tvCollection.setText("添加收藏");
					}
					tvCollection.setOnClickListener(new CollectionCollectClickListener(this,item));
					
					/* 点击点赞配置 */
					praiseLayout.setOnClickListener(new FavoritePraiseListener(this,item,ivPraiseIcon,tvPraiseNum));
					
					/* 回弹效果 */
					if(view.getScrollX()!=0){
						// Resets any sideways scroll left on a recycled row so it is shown at
						// rest.
						view.scrollTo(0, 0);
					}
					/* 点击条目 */
					view.setOnClickListener(new FavoriteDetailListener(this,item));
					
					if(view.getScrollX()!=0){//消除回弹
		            	view.scrollTo(0, 0);
		            }
	        
			}
		
		}
       
		return view;
	}
}
