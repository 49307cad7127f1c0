/*
 * Shows a bare black full-screen pager, built in code without a layout or title bar, over the
 * "fileUrl" string-array extra, starting at the "ID" index (default 0). photoUrls is filled before
 * PhotoViewerPagerAdapter is created with this activity, so the list is complete when the pager is
 * first set up.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dorsarex.R;
import com.dorsarex.view.HackyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoViewerActivity extends Activity{
	private HackyViewPager viewPager;
	private PhotoViewerPagerAdapter adapter;
	public List<String> photoUrls=new ArrayList<String>();
	private String[] fileUrls;
	@Override
	public void onCreate(Bundle savedInstanceStater) {
		super.onCreate(savedInstanceStater);
		viewPager=new HackyViewPager(this);
		viewPager.setBackgroundResource(R.color.black);
		 
		setContentView(viewPager);
		
		fileUrls=getIntent().getStringArrayExtra("fileUrl");
		
		// addAll copies the array's entries into photoUrls; the fileUrl extra must be present.
		photoUrls.addAll(Arrays.asList(fileUrls));
		
		adapter = new PhotoViewerPagerAdapter(this);
		viewPager.setAdapter(adapter);
		
		int position=getIntent().getIntExtra("ID", 0);
		// An "ID" outside the list is clamped by ViewPager to a valid page.
		viewPager.setCurrentItem(position);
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
