/*
 * Renders search results as feed rows, keeping its own position-keyed cache of inflated row views
 * instead of recycling the view the list passes in. Each getView takes the cached view or inflates
 * and caches a new one, then trims the cache against the visible range of the search activity's
 * result list. Binding fills avatar, name, time, text, counts and images from the row's bean and
 * attaches fresh listeners that reach back into the search activity through the searchActivity
 * field.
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

class HomeDataAdapter extends BaseListAdapter<HomeDataDetailBean> {  
    final SearchActivity searchActivity;
        
    /**
     * Row views keyed by list position; it grows on each inflate and shrinks only in trimCache.
     */
    HashMap<Integer, View> itemViewCache = new HashMap<Integer, View>();  
  
    public HomeDataAdapter(SearchActivity activity,Activity activity2){  
        super(activity2);  
        this.searchActivity=activity;
    }  
    /** 
     * 用于精简缓存大小,以免内存溢出 
     */  
    private void trimCache(){  
        // Once more than 21 views are cached, evicts positions from 1 up to four before the first
        // visible row and from three after the last visible row to the end; e.g. first visible 10,
        // last visible 15 and 30 items removes 1 to 6 and 18 to 29. Position 0 is never evicted,
        // and nothing is removed while resultList is null.
        synchronized(itemViewCache){  
            if( itemViewCache.size() > 21 && searchActivity.resultList!=null){  
                for(int i = 1; i < searchActivity.resultList.getRefreshableView().getFirstVisiblePosition()- 3; i++)  
                    itemViewCache.remove(i);  
                for(int i = searchActivity.resultList.getRefreshableView().getLastVisiblePosition() + 3; i < items.size(); i++)  
                    itemViewCache.remove(i);  
            }  
        }  
    }       
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
        // The passed convertView is discarded, so each position always gets its own cached view
        // and never one recycled from another position.
        convertView = null;  
        if(itemViewCache.containsKey(position)&&itemViewCache.get(position)!=null){  
            convertView = itemViewCache.get(position);  
        }else{  
            convertView=LayoutInflater.from(activity).inflate(R.layout.adapter_home_data_item, null);  
            // Trimming runs only after an inflate, so a cache hit never shrinks the cache.
            itemViewCache.put(position, convertView);  
            trimCache();    
        }  
        final HomeDataDetailBean bean = this.items.get(position);
        // A view keeps one click listener, so for a non-null bean this one is replaced by the
        // detail listener set at the end of binding.
        convertView.setOnClickListener(new HomeItemClickListener(this));
        CircleImageView  headView=ViewFinder.findView(convertView,  
                R.id.home_head_img_view);  
		TextView userNameText = ViewFinder.findView(convertView,R.id.user_name_view);
		RelativeLayout headLayout = ViewFinder.findView(convertView,R.id.head_layout);
		
		TextView timeText = ViewFinder.findView(convertView,R.id.time_view);
		ImageView attentionIcon = ViewFinder.findView(convertView,R.id.attention_icon);
		TextView messageText= ViewFinder.findView(convertView,R.id.message_text);
		LinearLayout praiseLayout= ViewFinder.findView(convertView,R.id.praise_icon_layout);
		ImageView praiseIcon= ViewFinder.findView(convertView,R.id.praise_icon);
		TextView praiseCount = ViewFinder.findView(convertView,R.id.praise_count_view);
		TextView commentCount = ViewFinder.findView(convertView,R.id.comment_count_view);
		ImageView shareIcon = ViewFinder.findView(convertView,R.id.share_icon);
		
		SimpleDraweeView fileImage = ViewFinder.findView(convertView,R.id.file_image);
		SimpleDraweeView headImage = ViewFinder.findView(convertView,R.id.head_image);
		// Forces the avatar container to a square of searchWidth on each side; the cast requires
		// head_layout's parent to be a LinearLayout.
		LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
		parmas.height=searchActivity.searchWidth;
		parmas.width=searchActivity.searchWidth;
		headLayout.setLayoutParams(parmas);
		LinearLayout shareLayout = ViewFinder.findView(convertView, R.id.share_icon_layout);
        if( bean != null ){  
        	
        	// Appends image-processing query parameters to the avatar URL, asking for a 200x200
        	// thumbnail cropped around the center to 180x180.
        	headImage.setImageURI(Uri.parse(bean.getPic_url()+"?imageMogr2/thumbnail/"+(200)+"x"+(200)+"/gravity/Center/crop/"+(180)+"x"+(180)));
        	headImage.setOnClickListener(new AvatarClickListener(this,bean));
        	userNameText.setText(bean.getUser_name());
			// Hides the follow icon on the signed-in user's own posts; with no signed-in user the
			// icon is always shown.
			if(VehicleApp.getInstance().getUser()!=null&&VehicleApp.getInstance().getUser().getId().equals(bean.getUser_id())){
				attentionIcon.setVisibility(View.GONE);
			}else{
				attentionIcon.setVisibility(View.VISIBLE);
				// An is_attention of "0" shows the follow icon; any other value shows the unfollow
				// icon.
				if(bean.getIs_attention().equals("0")){
					attentionIcon.setBackgroundResource(R.drawable.attention_icon);
				}else{
					attentionIcon.setBackgroundResource(R.drawable.cancel_attention_icon);
				}
			}
			// Same rule for praise: "0" shows the unpraised icon and any other value shows the
			// praised one.
			if(bean.getIs_praise().equals("0")){
				praiseIcon.setImageResource(R.drawable.praise_icon);
			}else{
				praiseIcon.setImageResource(R.drawable.praise_icon2);
			}
			LogUtils.debug("yinzl", "时间："+bean.getCreate_time());
			timeText.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));
			// Null or empty content hides the text view, so a cached view never shows text left
			// over from an earlier bind.
			if(!TextUtils.isEmpty(bean.getNews_content())){
				messageText.setText(bean.getNews_content().trim());
				messageText.setVisibility(View.VISIBLE);
			}else{
				messageText.setVisibility(View.GONE);
			}
			praiseCount.setText(bean.getPraise_count());
			commentCount.setText(bean.getComment_count());
			
			// New listeners are built on every bind, so each holds the bean now at this position
			// rather than one from an earlier bind.
			praiseLayout.setOnClickListener(new HomeDataPraiseClickListener(this,bean));
			shareLayout.setOnClickListener(new ShareClickListener(this,bean));
			attentionIcon.setOnClickListener(new HomeDataAttentionClickListener(this,bean));
			
			// The post image gets the same treatment at 600x600, cropped to 400x400.
			fileImage.setImageURI(Uri.parse(bean.getFile_url()+"?imageMogr2/thumbnail/"+(600)+"x"+(600)+"/gravity/Center/crop/"+(400)+"x"+(400)));
			
			
			convertView.setOnClickListener(new HomeDataDetailClickListener(this, bean));
			
        	
        }  
        return convertView;  
    }  
}
