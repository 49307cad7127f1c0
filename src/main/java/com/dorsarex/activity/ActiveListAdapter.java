/*
 * Binds each HomeDataDetailBean to a news row inside the activity's pull-to-refresh list, filling
 * in avatar, name, time, text, counts and image. It also attaches a separate click listener for
 * each action, and each listener keeps the adapter and the row's bean. Those listeners call back
 * into activeActivity to log in, send a request or start another screen. Rows are kept in
 * viewCache by position, and the cache is trimmed against the list's visible range.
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
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.log.LogUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

class ActiveListAdapter extends BaseListAdapter<HomeDataDetailBean> {
	final ActiveActivity activeActivity;
	
	public ActiveListAdapter(ActiveActivity activity, Activity context) {
		super(context);
		activeActivity = activity;
	}

	/**
	 * Maps list positions to the row views inflated for them; trimViewCache locks on it while
	 * removing entries.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

	/**
	 * Trimming starts only once the cache holds more than 21 rows. It then drops rows more than
	 * three positions outside the visible range. For example, with positions 10 to 15 on screen,
	 * the first loop removes keys 0 to 6 and the second removes keys 18 up to the last item.
	 */
	private void trimViewCache() {
		synchronized (viewCache) {
			// 缓存超出21个视图时，清理当前可视范围以外的视图
			if (viewCache.size() > 21 && activeActivity.listView!=null) {
				for (int i = 0; i < activeActivity.listView.getRefreshableView().getFirstVisiblePosition() - 3; i++) {
					viewCache.remove(i);
				}
				for (int i = activeActivity.listView.getRefreshableView().getLastVisiblePosition() + 3; i < items.size(); i++) {
					viewCache.remove(i);
				}
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View contentView;

		if (!viewCache.containsKey(position) && viewCache.get(position) != null) {
			contentView = viewCache.get(position);
		} else {
			contentView = LayoutInflater.from(activity).inflate(R.layout.news_list_item, null);
			viewCache.put(position, contentView);
			trimViewCache();
		}
		
		// The bean is read from the adapter's items list by position, so that list and the cache
		// keys must stay in step.
		HomeDataDetailBean bean = this.items.get(position);
		
		// 防止穿透
		contentView.setOnClickListener(new ActiveItemClickListener(this));
		
		CircleImageView avatarImgv = ViewFinder.findView(contentView, R.id.avatar_imgv);	
		TextView userNameTxv = ViewFinder.findView(contentView, R.id.user_name_txv);
		RelativeLayout newsLayout = ViewFinder.findView(contentView, R.id.news_layout);
		TextView createTimeTxv = ViewFinder.findView(contentView, R.id.create_time_txv);
		ImageView attentionImgv = ViewFinder.findView(contentView, R.id.attention_imgv);
		TextView newsContentTxv = ViewFinder.findView(contentView, R.id.news_content_txv);
		LinearLayout praiseLayout = ViewFinder.findView(contentView, R.id.praise_layout);
		ImageView praiseImgv=ViewFinder.findView(contentView, R.id.praise_imgv);
		TextView praiseCountTxv = ViewFinder.findView(contentView, R.id.praise_count_txv);
		TextView commentCountTxv=ViewFinder.findView(contentView, R.id.comment_count_txv);
		ImageView moreImgv=ViewFinder.findView(contentView, R.id.more_imgv);
		SimpleDraweeView newsImageImgv=ViewFinder.findView(contentView, R.id.news_image_imgv);
		SimpleDraweeView avatarImabge = ViewFinder.findView(contentView, R.id.avatar_image);

		

		// The image area is made a square whose side is the activity's contentWidth. This cast
		// expects the news layout's parent to be a LinearLayout.
		LinearLayout.LayoutParams newsImageLayoutParams = (LinearLayout.LayoutParams) newsLayout.getLayoutParams();
		
		newsImageLayoutParams.height = activeActivity.contentWidth;
		newsImageLayoutParams.width = activeActivity.contentWidth;

		newsLayout.setLayoutParams(newsImageLayoutParams);
		
		LinearLayout commentLayout=ViewFinder.findView(contentView, R.id.comment_layout);
		
		// When the bean is null, the row keeps the do-nothing click listener set above, and none
		// of its fields or action listeners are bound.
		if (bean != null) {
			
			// The query suffix asks the image host for a 200x200 thumbnail, cropped to 180x180
			// around the centre.
			String url=bean.getPic_url()+"?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180";
			Uri uriAvatar = Uri.parse(url);
			avatarImabge.setImageURI(uriAvatar);

			avatarImabge.setOnClickListener(new UserAvatarClickListener2(this, bean));

			userNameTxv.setText(bean.getUser_name());
			// 添加关注
			if(VehicleApp.getInstance().getUser() != null && VehicleApp.getInstance().getUser().getId().equals(bean.getUser_id())) {
				// The follow button is hidden on the current user's own posts. Otherwise an
				// is_attention of "0" shows the not-yet-followed image, and any other value shows
				// the followed one.
				attentionImgv.setVisibility(View.GONE);
			} else {
				attentionImgv.setVisibility(View.VISIBLE);
				if(bean.getIs_attention().equals("0")) {
					attentionImgv.setBackgroundResource(R.drawable.news_attenion);
				} else {
					attentionImgv.setBackgroundResource(R.drawable.news_attenion_after);
				}
			}
			
			
			// An is_praise of "0" shows the unpraised icon. The praise listener flips this flag on
			// tap, so the icon changes the next time the row is bound.
			if(bean.getIs_praise().equals("0")){
				praiseImgv.setImageResource(R.drawable.news_praise);
			}else{
				praiseImgv.setImageResource(R.drawable.news_praise_post);
			}

			
			
			LogUtils.debug("hanmz", "时间："+bean.getCreate_time());
			// The creation time is shown through the friendly formatter rather than as raw text.
			createTimeTxv.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));

			// Empty or missing text hides the text view, so the row does not keep an empty gap.
			if(!TextUtils.isEmpty(bean.getNews_content())) {
				newsContentTxv.setText(bean.getNews_content().trim());
				newsContentTxv.setVisibility(View.VISIBLE);
			} else {
				newsContentTxv.setVisibility(View.GONE);
			}
			
		
			
			praiseCountTxv.setText(bean.getPraise_count());
			commentCountTxv.setText(bean.getComment_count());
			
			praiseLayout.setOnClickListener(new ActiveListPraiseClickListener(this, bean));
			commentLayout.setOnClickListener(new ActionMenuClickListener(this, bean));
		
			attentionImgv.setOnClickListener(new ActiveListAttentionClickListener(this, bean));
			
			//资讯图片
			String url1=bean.getFile_url()+"?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400";
			Uri uri1 = Uri.parse(url1);
			newsImageImgv.setImageURI(uri1);

			// This replaces the do-nothing row listener, so tapping a bound row opens its detail
			// page.
			contentView.setOnClickListener(new DetailPageClickListener(this, bean));
		}
		return contentView;
	}
}
