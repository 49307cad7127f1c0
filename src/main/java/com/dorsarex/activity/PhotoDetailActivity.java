/*
 * Shows a full-screen pager over the image paths or URLs passed in the "filelist" string-list
 * extra, opening at the index in the "ID" extra. The title shows the position as "n/total" and
 * updates on every page change. The public photoUrls list is filled before PhotoDetailPagerAdapter
 * is created with this activity.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.dorsarex.R;
import com.dorsarex.view.HackyViewPager;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailActivity extends VehicleActivity {

	private HackyViewPager viewPager;
	private PhotoDetailPagerAdapter adapter;
	public List<String> photoUrls = new ArrayList<String>();
	ArrayList<String> fileList;
	@Override
	public void onCreate(Bundle savedInstanceStater) {
		super.onCreate(savedInstanceStater);
		setContentView(R.layout.activity_photos);
		super.initTitleBar();
		ViewUtils.inject(this);
		
		viewPager = (HackyViewPager) findViewById(R.id.photoViewPager);
		setTitleBarBackground(R.color.photo_titlebar_bg);
		viewPager.setBackgroundResource(R.color.black);

		fileList = getIntent().getStringArrayListExtra("filelist");
		// The filelist extra is required: a null list fails here.
		photoUrls.addAll(fileList);
		adapter = new PhotoDetailPagerAdapter(this);
		viewPager.setAdapter(adapter); 
		int position = getIntent().getIntExtra("ID", 0);  
		
		// The counter is one-based: ID 0 with 5 files shows "1/5".
		setTitleText((position+1)+"/"+fileList.size());
		viewPager.setCurrentItem(position);
		viewPager.setOnPageChangeListener(new OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageSelected(int arg0) {
				//arg0:当前显示的是第几张
				setTitleText((arg0+1)+"/"+fileList.size());
				
			}
			
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with onPause below.
		MobclickAgent.onResume(this);
	 }

	 @Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }
}
