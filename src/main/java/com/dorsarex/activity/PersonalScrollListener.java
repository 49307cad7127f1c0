/*
 * Scroll listener for PersonalNewActivity's list. It shows or hides the header chrome by position
 * and fades the title bar in while row 1 scrolls under it. On every scroll it reads the first
 * child's top from the refreshable ListView. When scrolling stops it stores savedPosition and
 * savedTop, which the tab listeners reapply after swapping adapters.
 */
package com.dorsarex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.log.LogUtils;

class PersonalScrollListener
  implements AbsListView.OnScrollListener
{
  final PersonalNewActivity activity;
  /**
   * Set once the opaque color has been applied in the out-of-range case, so later scroll events
   * skip repainting it.
   */
  boolean fixedColorSet;
  /**
   * Starts at the activity's maxScrollDistance; in this class it is only read for logging.
   */
  int minTop;

  PersonalScrollListener(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
    this.fixedColorSet = false;
    this.minTop = paramPersonalNewActivity.maxScrollDistance;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    LogUtils.debug("jdoe", "当前item：" + firstVisibleItem);
    View c=((ListView)this.activity.listView.getRefreshableView()).getChildAt(0);
    // Tabs and title are hidden on row 0. They are also hidden on row 1 while its top is still
    // more than dipToPx(50) down.
    if(firstVisibleItem==1&&c.getTop()>DimenUtils.dipToPx(this.activity,50.0F)||firstVisibleItem==0){
      this.activity.tabContainer.setVisibility(8);
      this.activity.titleView.setVisibility(8);
    }else{
      this.activity.tabContainer.setVisibility(0);
      this.activity.titleView.setVisibility(0);
    }
    if (firstVisibleItem == 0) {
      this.activity.titleBar.setVisibility(8);
      this.activity.messageRow.setVisibility(0);
    }else {
      this.activity.titleBar.setVisibility(0);
      this.activity.messageRow.setVisibility(8);
      if(firstVisibleItem == 1){
        View childView = ((ListView)this.activity.listView.getRefreshableView()).getChildAt(0);
        int top = childView.getTop();
        LogUtils.debug("jdoe","top is:" + top);
        LogUtils.debug("jdoe","top is:" + top);
        // The fade runs only while top lies strictly between stickyHeaderHeight and topBarHeight.
        if ((top< this.activity.topBarHeight)&&(top> this.activity.stickyHeaderHeight))
        {
          LogUtils.debug("jdoe","t < alpha" + top);
          LogUtils.debug("jdoe","min" + this.activity.stickyHeaderHeight);
          LogUtils.debug("jdoe","max" + this.activity.topBarHeight);
          LogUtils.debug("jdoe","nomal" + this.activity.scrollRange);
          // Fade the title bar in as the header scrolls up
          int alpha = 255 * (this.activity.topBarHeight - (top - 2)) / this.activity.scrollRange;
          this.activity.titleBar.setBackgroundColor(Color.argb(alpha, 233, 31, 99));
          LogUtils.debug("jdoe","透明渐变"+alpha);
          this.fixedColorSet = false;
          LogUtils.debug("jdoe","t < alpha" +this.minTop + "////" + top);
        }else{
          LogUtils.debug("jdoe"," 在快速滑动情况下 偶尔会出问题 需要else设置来保证");
          // A fast fling can jump top past the window in one event. The bar is then forced fully
          // opaque once, until the fade branch clears the flag again.
          if(!this.fixedColorSet){
            this.activity.titleBar.setBackgroundColor(Color.argb(255, 233, 31, 99));
            this.fixedColorSet = true;
          }
        }
      }else{
        this.activity.titleBar.setBackgroundColor(Color.argb(255, 233, 31, 99));
      }
    }

  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // State 0 is SCROLL_STATE_IDLE. A null first child, as with an empty list, stores a top of 0.
    if (scrollState == 0)
    {
      this.activity.savedPosition = ((ListView)this.activity.listView.getRefreshableView()).getFirstVisiblePosition();
      View v = ((ListView)this.activity.listView.getRefreshableView()).getChildAt(0);
      this.activity.savedTop = v == null ? 0 : v.getTop();
    }
  }
}
