/*
 * Pager adapter over a fixed list of pre-built views. Each page object is the view itself, added
 * to the container when shown and removed when destroyed.
 */
package com.dorsarex.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class WelcomePagerAdapter extends PagerAdapter {
    final WelComeActivity activity;
    private final ArrayList<View> views;

    WelcomePagerAdapter(WelComeActivity activity, ArrayList<View> arrayList) {
        this.activity = activity;
        this.views = arrayList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal looks the view up by position, so the list order must stay fixed while pages are
        // shown.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
