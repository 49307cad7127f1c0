/*
 * Pages a fixed list of ImageViews; each page's key object is the view itself, added to the
 * container when instantiated and removed when destroyed.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<ImageView> images;
	private Activity activity;
	
	public ViewPagerAdapter(Activity activity,List<ImageView> guideImages){
		this.images=guideImages;
		this.activity=activity;
	}

	@Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = images.get(position);
        container.addView(pageView);
        return pageView;
	}
	
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    	ImageView view = images.get(position);
        container.removeView(view);
    }

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The identity check works because instantiateItem returns the page view as its key.
		return arg0==arg1;
	}

	@Override
	public int getCount() {
		return images.size();
	}

}
