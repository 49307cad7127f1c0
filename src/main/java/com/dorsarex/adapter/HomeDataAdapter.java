/*
 * Binds home feed rows from HomeDataDetailBean items onto a recycled item_home layout, choosing
 * between two row styles by activity theme type. Views are looked up through ViewFinder's per-row
 * tag cache, and each bound bean is given its current position. Praise counts pass through
 * formatCount before display.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.entity.HomeDataDetailBean;

import java.math.BigDecimal;

public class HomeDataAdapter extends BaseListAdapter<HomeDataDetailBean> {

	public HomeDataAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_home, null);
		}
		
		SimpleDraweeView coverImage=ViewFinder.findView(convertView, R.id.itemproductImg);
		ImageView videoIcon=ViewFinder.findView(convertView, R.id.videoIcon);
		RelativeLayout homeProductLayout = ViewFinder.findView(convertView, R.id.home_item_con_ll);
		TextView descView=ViewFinder.findView(convertView, R.id.itemproductText);
		SimpleDraweeView headImage=ViewFinder.findView(convertView, R.id.itemuserImg);
		TextView nameText=ViewFinder.findView(convertView, R.id.itemuserText);
		TextView praiseText=ViewFinder.findView(convertView, R.id.itemtoZanCount);
		ImageView praiseBg=ViewFinder.findView(convertView, R.id.toPraise);
		
		// Reads items directly, so position must lie within the list; a null bean leaves the
		// recycled row showing its previous contents.
		HomeDataDetailBean bean = super.items.get(position);
		if(bean!=null){
			// Type "0" is a post with author, text and praise count; any other type shows the
			// video icon and the theme name, with the author layout hidden.
			if (bean.getActivity_theme_type().equals("0")) {
				homeProductLayout.setVisibility(View.VISIBLE);
				videoIcon.setVisibility(View.GONE);
				bean.setPosition(position);
				// The appended query asks the image host for a 600x600 thumbnail centre-cropped to
				// 400x400; head images use 200x200 cropped to 180x180.
				coverImage.setImageURI(Uri.parse(bean.getFile_url()
						+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
				headImage.setImageURI(Uri.parse(bean.getPic_url()
						+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
				nameText.setText(bean.getUser_name());
				if (!TextUtils.isEmpty(bean.getNews_content())) {
					descView.setText(bean.getNews_content());
					descView.setVisibility(View.VISIBLE);
				} else {
					descView.setVisibility(View.GONE);
				}
				// praise_count arrives as a string and must parse as a long.
				praiseText.setText(formatCount(Long.parseLong(bean.getPraise_count())));
				// A recycled row may still be scrolled sideways, so it is reset to the start.
				if(convertView.getScrollX()!=0){
					convertView.scrollTo(0, 0);
				}
			} else {
				homeProductLayout.setVisibility(View.GONE);
				videoIcon.setVisibility(View.VISIBLE);
				bean.setPosition(position);
				coverImage.setImageURI(Uri.parse(bean.getFile_url()
						+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
				if (bean.getActivitythemename() != null) {
					descView.setVisibility(View.VISIBLE);
					descView.setText(bean.getActivitythemename());
				} else {
					descView.setVisibility(View.GONE);
				}
			}
		}
		
		return convertView;
	}

	/**
	 * 数字达到一万时格式化为以“万”为单位并保留一位小数（四舍五入），否则原样输出
	 * */

	private String formatCount(long count) {
		String finalStr = count + "";
		// Example: 123456 becomes 12.3456, rounded half up to one decimal as 12.3万; 9999 stays
		// "9999".
		if (count >= 10000) {
			double base = count / 10000.0;
			BigDecimal bigDecimal = new BigDecimal(base);
			bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
			finalStr = bigDecimal.toString();

			finalStr = new StringBuilder(finalStr).append("万").toString();
		}
		return finalStr;
	}

}
