/*
 * Binds the concern list using the same layout scheme as the collection list. Position 0 returns
 * the fragment's header view, position 1 its tabs view with footer toggling, and later positions
 * get item_concern rows filled from items.get(position). ConcernListCallback puts two blank
 * ConcernBeans at the front on page 1 so those slots line up. Each row shows the user's name,
 * label, friendly time and avatar, plus a follow button styled from is_attention. Follow and row
 * taps go to listeners holding this adapter and the bean.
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
import com.dorsarex.entity.ConcernBean;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 关注列表适配器
 */
class ConcernListAdapter extends BaseListAdapter<ConcernBean> {
	final MyFragment fragment;
	public ConcernListAdapter (MyFragment fragment,Activity activity) {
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
			fragment.footerLayout = (LinearLayout) fragment.tabsView.findViewById(R.id.footer_layout);
			// 集合不为null时为true
			boolean isEmpty = items != null ? true : false;
			// 当集合数量大于2条时 设置Tabs的FooterView隐藏
			boolean isOverPageCount = items.size() > 2 ? true
					: false;
			// The footer is hidden once at least one real user follows the two slots: 3 entries
			// hide it, 2 show it.
			if (isEmpty & isOverPageCount) {
				fragment.footerLayout.setVisibility(View.GONE);
			} else {
				fragment.footerLayout.setVisibility(View.VISIBLE);
			}
		} else{
			// Header or tabs views recycled from the first two positions are replaced by a freshly
			// inflated item_concern row.
			if (view == null || view.equals(fragment.headerView) || view.equals(fragment.tabsView)) {
				view = LayoutInflater.from(activity).inflate(R.layout.item_concern, null);
			}
			// 解析控件
			TextView userName = ViewFinder.findView(view, R.id.tv_user_name);
			TextView userLabel = ViewFinder.findView(view, R.id.tv_user_label);
			TextView followBtn = ViewFinder.findView(view, R.id.tv_concern_follow);
			SimpleDraweeView userBg = ViewFinder.findView(view, R.id.sdv_user_bg);
			TextView tvNewsTime = ViewFinder.findView(view, R.id.tv_uplad_time);
			CircleImageView concernUserImage = ViewFinder.findView(view, R.id.civ_user_image);
			
			// 获得数据条目
			ConcernBean item = items.get(position);
			if (item != null) {
				userName.setText(item.getAuser_name());
				userLabel.setText(item.getLabel());
				tvNewsTime.setText(DateTimeFormatter.formatFriendlyTime(item
						.getCreate_time()));
				// is_attention is turned into text and compared with "0". A value of 0 gets
				// list_follow; any other value gets list_unfollow.
				String isAttention = item.getIs_attention()+"";//是否已关注
				if(isAttention.equals("0")){
					followBtn.setBackgroundResource(R.drawable.list_follow);
				}else{
					followBtn.setBackgroundResource(R.drawable.list_unfollow);
				}
				/* 用户头像 */
				String imgUrl = item.getPic_url();
				// The avatar is loaded from pic_url with a 200x200 thumbnail centre-cropped to
				// 180x180.
				userBg.setImageURI(Uri.parse(imgUrl
						+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));// 用户从服务器获取的图片
				
		        followBtn.setOnClickListener(new ConcernFollowClickListener(this,item));
				view.setOnClickListener(new ConcernItemClickListener(this,item));
		        
		        // Clears leftover sideways scroll on a recycled row.
		        if(view.getScrollX()!=0){
	            	view.scrollTo(0, 0);
	            }
	        
			}
		
		}
       
		return view;
	}
}
