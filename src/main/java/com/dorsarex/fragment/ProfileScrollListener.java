/*
 * Drives the collapsing profile header from the shared list's scrolling. onScrollStateChanged
 * saves the first visible position and the first child's top into worksOffset and collectOffset
 * when scrolling stops; the tab listeners later pass that pair to setSelectionFromTop. onScroll
 * shows or hides the top bar, name label, corner buttons and headerLayout according to which item
 * is first visible. While item 1 is at the top, it fades headerLayout's color in step with that
 * item's top edge.
 */
package com.dorsarex.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.log.LogUtils;

/**
 * 滚动监听属性变化监听
 */
class ProfileScrollListener implements android.widget.AbsListView.OnScrollListener {
    /**
     * Set once the fallback branch has painted the opaque color, so repeated scroll events skip
     * repainting it; the fade branch clears it.
     */
    boolean colorApplied;
    final MyFragment fragment;
    /**
     * Copied from scrollThreshold once at construction and used below only in logging.
     */
    int minOffset;

    ProfileScrollListener(MyFragment fragment) {
        this.fragment = fragment;
        colorApplied = false;
        minOffset = fragment.scrollThreshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            fragment.worksOffset = ((ListView) fragment.pullToRefreshList.getRefreshableView()).getFirstVisiblePosition();
            View localView = ((ListView) fragment.pullToRefreshList.getRefreshableView()).getChildAt(0);
            // The first child's top is the pixel offset used later in setSelectionFromTop; with no
            // child laid out, 0 is stored.
            fragment.collectOffset = (localView == null ? 0 : localView.getTop());
        }
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem,
                         int arg2, int arg3) {

        LogUtils.debug("jdoe", "当前item：" + firstVisibleItem);
        // Subtracting the first visible position turns an adapter position into an index among the
        // children currently laid out.
        View localView = ((ListView) fragment.pullToRefreshList.getRefreshableView()).getChildAt(firstVisibleItem - arg0.getFirstVisiblePosition());

        // && binds tighter than ||, so the top bar and name label hide when item 0 is first, or
        // when item 1 is first and its top is still more than 50dp down.
        if (firstVisibleItem == 1 && localView.getTop() > DimenUtils.dipToPx(fragment.getActivity(), 50.0F) || firstVisibleItem == 0) {
            fragment.topLayout.setVisibility(View.GONE);
            fragment.nameLabelView.setVisibility(View.GONE);
        } else {
            fragment.topLayout.setVisibility(View.VISIBLE);
            fragment.nameLabelView.setVisibility(View.VISIBLE);
        }
        // At item 0 the corner buttons show and headerLayout hides; past it, the reverse.
        if (firstVisibleItem == 0) {
            fragment.leftTopButton.setVisibility(View.VISIBLE);
            fragment.rightTopButton.setVisibility(View.VISIBLE);
            fragment.headerLayout.setVisibility(View.GONE);
        } else {
            fragment.leftTopButton.setVisibility(View.GONE);
            fragment.rightTopButton.setVisibility(View.GONE);
            fragment.headerLayout.setVisibility(View.VISIBLE);
            //透明度
            if (firstVisibleItem == 1) {

                // t is item 1's top in pixels and shrinks toward 0 as it scrolls up under the
                // header.
                int t = ((ListView) fragment.pullToRefreshList.getRefreshableView()).getChildAt(1 - arg0.getFirstVisiblePosition()).getTop();
                LogUtils.debug("jdoe", "top is:" + t);
                LogUtils.debug("jdoe", "top is:" + t);


                LogUtils.debug("jdoe", "min" + fragment.collapsedHeight);
                LogUtils.debug("jdoe", "max" + fragment.headerHeight);
                LogUtils.debug("jdoe", "nomal" + fragment.scrollRange);

                // Under 2px, item 1 has reached the top, so the header is fully opaque.
                if (t < 2) {
                    fragment.headerLayout.setBackgroundColor(Color.argb(255, 233, 31, 99));
                    LogUtils.debug("jdoe", "t < 2" + t);
                } else if (t < fragment.headerHeight + 10 && t > fragment.collapsedHeight + 10) {

                    LogUtils.debug("jdoe", "t < alpha" + t);
                    // Alpha is (headerHeight - (t - 2)) * 255 / scrollRange; for example,
                    // headerHeight 300, scrollRange 200 and t 202 give 100 * 255 / 200 = 127,
                    // about half opaque, and a smaller t gives a more opaque header.
                    fragment.headerLayout.setBackgroundColor(Color.argb(((fragment.headerHeight - (t - 2)) * 255) / fragment.scrollRange, 233, 31, 99));
                    LogUtils.debug("jdoe", "透明渐变"
                            + ((fragment.headerHeight - (t - 2)) * 255) / fragment.scrollRange);

                    colorApplied = false;
                    LogUtils.debug("jdoe", "t < alpha" + minOffset + "////" + t);

                } else {
                    LogUtils.debug("jdoe", " 在快速滑动情况下 偶尔会出问题 需要else设置来保证");
                    // Outside the fade band the opaque color is painted only once until the fade
                    // branch runs again.
                    if (!colorApplied) {
                        fragment.headerLayout.setBackgroundColor(Color.argb(255, 233, 31, 99));
                        colorApplied = true;
                    }
                }


            } else {

                // Any first item past 1 means the header is fully collapsed, so it stays opaque.
                fragment.headerLayout.setBackgroundColor(Color.argb(255, 233, 31, 99));
            }
        }

    }

}
