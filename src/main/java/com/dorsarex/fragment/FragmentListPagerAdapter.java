/*
 * Supplies ViewPager pages from a list of fragments kept by reference, and reports a count of zero
 * when that list is null. The ViewPagerFragmentTop argument is accepted but not stored.
 */
package com.dorsarex.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page

    public FragmentListPagerAdapter(ViewPagerFragmentTop bitmapFragment,FragmentManager fm, List fragments) {
        super(fm);
     
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat each existing page as gone on notifyDataSetChanged,
        // so pages are rebuilt from the list.
        return POSITION_NONE;
    }
    
	@Override
	public Fragment getItem(int position) {
		// A null or empty list yields null. Otherwise position must be in range, or get throws.
		if (fragments == null || fragments.size() == 0) {
            return null;
        }
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
}
