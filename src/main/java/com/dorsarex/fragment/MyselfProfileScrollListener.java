/*
 * Tracks scrolling of the shared profile list for two purposes. When the list comes to rest, it
 * stores the first visible row and its top edge in worksScrollPosition/worksScrollOffset, the pair
 * the tab restore listeners read back. On every scroll event, it shows or hides the header, tab
 * strip and title bar. While row 1 is first visible, it fades the title bar's alpha as that row
 * moves up.
 */
package com.dorsarex.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.dhutils.DimenUtils;

class MyselfProfileScrollListener implements AbsListView.OnScrollListener {
	final MyselfFragment fragment;
	/**
	 * colorSet makes the fallback branch paint the opaque bar only once, until the fading branch
	 * clears it.
	 */
	boolean colorSet ;
	/**
	 * minOffset is copied from scrollThreshold when the listener is built, and is only written to
	 * the log.
	 */
	int minOffset ;

    MyselfProfileScrollListener(MyselfFragment my) {
    	fragment = my;
    	colorSet =false ;
    	minOffset = fragment.scrollThreshold;
}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// Only an idle state is saved, so the stored spot is where the list came to rest. If the
		// list has no child, the offset is stored as 0.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			fragment.worksScrollPosition = ((ListView)fragment.listView.getRefreshableView()).getFirstVisiblePosition();
			View itemView = ((ListView)fragment.listView.getRefreshableView()).getChildAt(0);
			fragment.worksScrollOffset = (itemView == null) ? 0 : itemView.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int page, int itemeCount,
			int allItem) {
		LogUtils.debug("devtag", "当前item：" + page);
		
		// page is the first visible position, so page minus the view's first visible position
		// picks child 0 when the event comes from this same list.
		View tem_v = ((ListView) fragment.listView.getRefreshableView()).getChildAt(page - view.getFirstVisiblePosition());
		// && binds tighter than ||, so the header title and top tabs hide when row 0 is first, or
		// when row 1 is first and its top is still more than 50dp below the list top. Otherwise
		// they show.
		if (page == 1
				&& tem_v.getTop() > (DimenUtils.dipToPx(
						fragment.getActivity(), 50.0F))
				|| page == 0) {

			fragment.topTabWorks.setVisibility(View.GONE);
			fragment.headerTitleView.setVisibility(View.GONE);
		} else {
			fragment.topTabWorks.setVisibility(View.VISIBLE);
			fragment.headerTitleView.setVisibility(View.VISIBLE);
		}

		// Row 0 first shows the user info and follow button and hides the title bar. Any later row
		// reverses this.
		if (page == 0) {
			fragment.userInfoLayout.setVisibility(View.VISIBLE);
			fragment.attentionButton.setVisibility(View.VISIBLE);
			fragment.titleBar.setVisibility(View.GONE);
		} else {
			fragment.userInfoLayout.setVisibility(View.GONE);
			fragment.attentionButton.setVisibility(View.GONE);
			fragment.titleBar.setVisibility(View.VISIBLE);
			if (page == 1) {
				View top = ((ListView) fragment.listView.getRefreshableView()).getChildAt(1 - view.getFirstVisiblePosition());
				int t = top.getTop();
				LogUtils.debug("devtag", "top is:" + t);
				LogUtils.debug("devtag", "top is:" + t);
				LogUtils.debug("devtag", "min" + fragment.halfHeaderPx);
				LogUtils.debug("devtag", "max" + fragment.headerHeightPx);
				LogUtils.debug("devtag", "nomal" + fragment.scrollRangePx);

				// A top under 2px means row 1 has reached the top of the list, so the bar is fully
				// opaque.
				if (t < 2) {
					fragment.titleBar.setBackgroundColor(Color
							.argb(255, 233, 31, 99));
					LogUtils.debug("devtag", "t < 2" + t);
				} else if (t < (fragment.headerHeightPx + 10) && t > (fragment.halfHeaderPx + 10)) {

					LogUtils.debug("devtag", "t < alpha" + t);

					// Alpha grows as row 1 rises. Worked example with headerHeightPx 300,
					// halfHeaderPx 150 and scrollRangePx 150: t = 200 falls between 160 and 310,
					// and (300 - 198) * 255 / 150 = 173 in integer division.
					fragment.titleBar.setBackgroundColor(Color.argb(
							(((fragment.headerHeightPx-(t-2))* 255) / fragment.scrollRangePx), 233, 31,
							99));
					LogUtils.debug("devtag", "透明渐变" + (((fragment.headerHeightPx-(t-2)) * 255) / fragment.scrollRangePx));
					colorSet = false;

					LogUtils.debug("devtag", "t < alpha" + minOffset + "////" + t);

				} else {

					LogUtils.debug(
							"devtag",
							" 在快速滑动情况下 偶尔会出问题 需要else设置来保证");

					// A top outside both ranges, such as a jump during fast scrolling, sets the
					// opaque color once and skips repeats until the fade branch resets colorSet.
					if (colorSet == false) {
						fragment.titleBar.setBackgroundColor(Color.argb(255,
								233, 31, 99));
						colorSet = true;
					}

				}
				
				
			} else {
				// When row 2 or later is first, the bar is always opaque.
				fragment.titleBar.setBackgroundColor(Color
						.argb(255, 233, 31, 99));
			}

		}
	}
}
