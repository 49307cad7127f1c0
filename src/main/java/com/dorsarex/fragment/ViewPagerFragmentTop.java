/*
 * Fills one pager page with tiles, one per MenuVo, each a quarter of the screen wide. Each tile
 * shows the menu name and subtitle and loads the picture URL into both its icon and its split
 * image. Each also gets a TopPagerClickListener bound to this fragment. The context and menus come
 * only from the two-argument constructor. With the no-argument constructor menus is null and the
 * page stays empty.
 */
package com.dorsarex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.dhutils.ImageLoaderHelper;
import com.dorsarex.entity.MenuVo;
import com.dorsarex.framework.util.DensityUtils;
import com.dorsarex.framework.util.StringUtils;

import java.util.ArrayList;

/**
 * ViewPager Fragment
 *
 */
@SuppressLint("ValidFragment")
public class ViewPagerFragmentTop extends Fragment {
	private Context context;
	private ArrayList<MenuVo> menus;

	public ViewPagerFragmentTop() {
	}

	@SuppressLint("ValidFragment")
	public ViewPagerFragmentTop(Context context,ArrayList<MenuVo> menus) {
		this.context=context;
		this.menus=menus;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    	LinearLayout view = (LinearLayout)inflater.inflate(R.layout.viewpager_childs_top, container, false);
		// Null menus give a count of 0, so the loop, and with it the screen width lookup on
		// context, is skipped.
		int childCount=menus == null ? 0 : menus.size();
    	if(menus!=null&&childCount>0){
    		for (int i = 0; i < childCount; i++) {
    			MenuVo childData = menus.get(i);
    			View icon = inflater.inflate(R.layout.view_main_pager_top, null);
    			ImageView iconView=(ImageView) icon.findViewById(R.id.main_pager_top_img);
    			// Both image views load the same picture location, each falling back to pic_def.
    			loadImage(iconView, R.drawable.pic_def, childData.getPictureLocation());
    			
    			ImageView splitView=(ImageView) icon.findViewById(R.id.main_pager_top_split_img);
    			loadImage(splitView, R.drawable.pic_def, childData.getPictureLocation());
    			
    			TextView  titleView=(TextView) icon.findViewById(R.id.main_pager_top_title);
    			titleView.setText(childData.getMenuName());
    			TextView  contentView=(TextView) icon.findViewById(R.id.main_pager_top_content);
    			contentView.setText(childData.getSubtitle());
    			icon.setOnClickListener(new TopPagerClickListener(this));
    			// Width is the screen width divided by 4 with integer division, so a 1080-pixel
    			// screen gives 270-pixel tiles. Five or more menus make the row wider than the
    			// screen.
    			icon.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context)/4, LinearLayout.LayoutParams.MATCH_PARENT));
    			view.addView(icon);
			}
    	}
        return view;
    }
	private void loadImage(ImageView iv, int defaultRes,String url) {
		// An empty URL shows the default drawable directly instead of going through the image
		// loader.
		if (!StringUtils.isEmpty(url)) {
			ImageLoaderHelper.getInstance().displayImage(url, iv, defaultRes);
		} else {
			iv.setImageResource(defaultRes);
		}
	}
	
}
