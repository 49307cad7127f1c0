/*
 * Previews the images chosen for a post: each path from "filelist" becomes a checked PhotoItem and
 * is copied into selectedPaths. The done button returns selectedPaths as "select_result" with its
 * size as "cursize". The add button reopens MultiImageSelectorActivity with the current selection
 * and forwards that selector's result to the screen that started this one. Paging updates the
 * "n/total" counter and the count shown on the done button.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.me.nereo.multi_image_selector.MultiImageSelectorActivity;
import com.dorsarex.view.HackyViewPager;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PhotoDetailFabuActivity extends VehicleActivity {

	HackyViewPager viewPager;
	Button doneButton,addButton;

	TextView pageCountView;
	private PhotoDetailFabuPagerAdapter adapter;
	ArrayList<String> fileList;
	/**
	 * One PhotoItem per page, in the same order as fileList, so a page index maps directly to an
	 * item.
	 */
	ArrayList<PhotoItem> pageItems = new ArrayList<PhotoItem>();
	/**
	 * Starts as a copy of fileList and is what the done button hands back to the caller.
	 */
	ArrayList<String> selectedPaths=new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceStater) {
		super.onCreate(savedInstanceStater);
		setContentView(R.layout.activity_photos_fabu);
		super.initTitleBar();
		ViewUtils.inject(this);
		
		setTitleText("");
		setTitleBarBackground(android.R.color.transparent);
		
		// The back area finishes without setResult, so the caller receives RESULT_CANCELED and
		// keeps its previous selection.
		RelativeLayout backRL = (RelativeLayout) findViewById(R.id.backRL);
		if(null!=backRL)
		{
			backRL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();					
				}
			});
		}
		
		viewPager = (HackyViewPager) findViewById(R.id.photoViewPager);
		addButton=(Button) findViewById(R.id.addPhotoButton);
		doneButton = (Button) findViewById(R.id.doneButton);
		doneButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent();
				intent.putExtra("cursize", selectedPaths.size() );
				intent.putStringArrayListExtra("select_result", selectedPaths);
				
				setResult(RESULT_OK, intent); 
				finish();				

			}
		});
		addButton.setVisibility(View.VISIBLE);
		addButton.setBackgroundResource(R.drawable.toolbar_right_icon_plus);
		
		pageCountView = (TextView) findViewById(R.id.pageCountText);
		viewPager.setBackgroundResource(R.color.black);

		fileList = getIntent().getStringArrayListExtra("filelist");
		// Every item starts checked, so the initial count equals the list size: 3 files show
		// "完成(3)".
		for (int i = 0; i < fileList.size(); i++) {
			PhotoItem item = new PhotoItem(this);
			item.setPath(fileList.get(i));
			selectedPaths.add(fileList.get(i));			
			item.setChecked(true);
			pageItems.add(item);
		}
		doneButton.setText("完成("+selectedPaths.size()+")");
		
		adapter = new PhotoDetailFabuPagerAdapter(this);
		viewPager.setAdapter(adapter); 
		int position = getIntent().getIntExtra("ID", 0);  
		
		// The counter is one-based, matching the title format of the other photo screens.
		pageCountView.setText((position + 1) + "/" + pageItems.size());

		viewPager.setCurrentItem(position);
		addButton.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) 
			{
				Intent i = new Intent(PhotoDetailFabuActivity.this, MultiImageSelectorActivity.class);
				i.putExtra("default_list", selectedPaths);
				// Calling finish right after starting the selector leaves the back stack at the
				// page that opened this preview, which then receives the forwarded result.
				i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);//选择结果直接交给发布页
				startActivity(i);
				finish();
				
			}
		});
		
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
				PhotoItem curItem = pageItems.get(arg0);
				pageCountView.setText((arg0 + 1) + "/" + pageItems.size());
				
				// A checked page shows the current count; an unchecked page shows the count as if
				// it were added, so with 2 selected it shows 3.
				if (curItem.isChecked()) {
					doneButton.setText("完成(" + selectedPaths.size() + ")");
				} else {
					doneButton.setText("完成（" + (selectedPaths.size() + 1) + ")");
				}
				 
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
