/*
 * Hosts three swipeable lists in a ViewPager, with a row of three radio tabs above them. The tabs
 * and pages share indexes 0 to 2, so a tab click and a swipe both refer to the same page number. A
 * swipe moves the checked tab through onPageSelected. A click is passed to TabClickListener with
 * the tab's index.
 */
package com.dorsarex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dorsarex.R;
import com.dorsarex.adapter.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 推荐、热门、最新三个列表
 */
public class HomeFragment extends Fragment implements OnPageChangeListener {

	/**
	 * Package-private, so other classes in this package can reach it through the fragment.
	 */
	ViewPager viewPager;
	private RadioButton[] tabs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		view.findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
		view.findViewById(R.id.civ_message).setOnClickListener(new HomeMessageClickListener(this));

		// Tab order must match the order in which the fragments are added below, because both are
		// indexed by the same position.
		tabs = new RadioButton[] { (RadioButton) view.findViewById(R.id.rb_tuijian),
				(RadioButton) view.findViewById(R.id.rb_hot), (RadioButton) view.findViewById(R.id.rb_zuixin) };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setOnClickListener(new TabClickListener(this, i));
		}

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new HomeFragmentRecommend());
		fragments.add(new HomeFragmentTop());
		fragments.add(new HomeFragmentNewest());
		viewPager = (ViewPager) view.findViewById(R.id.vp_content);
		// A limit of size minus 1, here 2, keeps all three pages alive, so switching tabs does not
		// rebuild them.
		viewPager.setOffscreenPageLimit(fragments.size() - 1);
		viewPager.setAdapter(new MyFragmentAdapter(getFragmentManager(), fragments));
		// Registering the fragment as the listener is what ties swipes back to the tabs.
		viewPager.setOnPageChangeListener(this);
		return view;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override
	public void onPageScrollStateChanged(int state) {}
	@Override
	public void onPageSelected(int position) {
		//滑动切换时同步标签
		tabs[position].setChecked(true);
	}
}
