/*
 * Tracks scrolling of PersonalActivity's content list to save the scroll position and drive the
 * profile header. When scrolling stops, it stores the first visible position and that row's top
 * offset in savedPosition and savedTop, which the tab listeners restore. On each scroll it shows
 * or hides the header, title, top bar and avatar according to the first visible item. While item 1
 * is first, it fades the top bar's background alpha with that item's top offset.
 */
package com.dorsarex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.log.LogUtils;

class ProfileScrollListener implements AbsListView.OnScrollListener {
    /**
     * Set once the opaque color is applied outside the fade band, so later scroll events in that
     * range skip setting it again.
     */
    boolean colorApplied;
    final PersonalActivity activity;
    /**
     * Copied from scrollThreshold at construction and used only in a log message.
     */
    int minTop;

    ProfileScrollListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
        colorApplied = false;
        minTop = activity.scrollThreshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // State 0 is SCROLL_STATE_IDLE, so offsets are recorded only when the list comes to rest.
        if (i == 0) {
            activity.savedPosition = ((ListView) activity.contentList.getRefreshableView()).getFirstVisiblePosition();
            View childAt = ((ListView) activity.contentList.getRefreshableView()).getChildAt(0);
            // When no child is visible, the top is recorded as 0.
            activity.savedTop = childAt == null ? 0 : childAt.getTop();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        LogUtils.debug("jdoe", "当前item：" + i);
        View childAt = ((ListView) activity.contentList.getRefreshableView()).getChildAt(i);
        // Header and title hide when item 0 is first, or when item 1 is first but still more than
        // 50dp down; setVisibility values 8 and 0 are GONE and VISIBLE.
        if ((i == 1 && childAt.getTop() > DimenUtils.dipToPx(activity, 50.0f)) || i == 0) {
            activity.headerLayout.setVisibility(8);
            activity.titleText.setVisibility(8);
        } else {
            activity.headerLayout.setVisibility(0);
            activity.titleText.setVisibility(0);
        }
        if (i == 0) {
            activity.topBarLayout.setVisibility(8);
            activity.avatarLayout.setVisibility(0);
        } else {
            activity.topBarLayout.setVisibility(0);
            activity.avatarLayout.setVisibility(8);
            if (i == 1) {
                int top = ((ListView) activity.contentList.getRefreshableView()).getChildAt(1).getTop();
                LogUtils.debug("jdoe", "top is:" + top);
                LogUtils.debug("jdoe", "top is:" + top);
                // Outside the band between titleHeightPx and headerHeightPx, the bar is fully
                // opaque.
                if (top >= activity.headerHeightPx || top <= activity.titleHeightPx) {
                    LogUtils.debug("jdoe", " 在快速滑动情况下 偶尔会出问题 需要else设置来保证");
                    if (!colorApplied) {
                        activity.topBarLayout.setBackgroundColor(Color.argb(255, 233, 31, 99));
                        colorApplied = true;
                        return;
                    }
                    return;
                }
                LogUtils.debug("jdoe", "t < alpha" + top);
                LogUtils.debug("jdoe", "min" + activity.titleHeightPx);
                LogUtils.debug("jdoe", "max" + activity.headerHeightPx);
                LogUtils.debug("jdoe", "nomal" + activity.scrollRangePx);
                // Alpha grows as item 1 moves up. Example: with headerHeightPx 300, top 202 and
                // scrollRangePx 200, (300 - 200) * 255 / 200 gives 127 by integer division.
                i = ((activity.headerHeightPx - (top - 2)) * 255) / activity.scrollRangePx;
                activity.topBarLayout.setBackgroundColor(Color.argb(i, 233, 31, 99));
                LogUtils.debug("jdoe", "透明渐变" + i);
                // Cleared so the opaque color is applied again the next time the top leaves the
                // band.
                colorApplied = false;
                LogUtils.debug("jdoe", "t < alpha" + minTop + "////" + top);
                return;
            }
            // Any first visible item past 1 gets the fixed opaque background.
            activity.topBarLayout.setBackgroundColor(Color.argb(255, 233, 31, 99));
        }
    }
}
