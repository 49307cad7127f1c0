/*
 * Click handler that switches PersonalNewActivity's shared list to the fans tab. Pull-to-load
 * follows isLoadingFans, only the fans icons remain visible, and the fans counters take the
 * highlight color. When fans is null or holds two or fewer entries, loadFollowers is called.
 * fansAdapter is then attached and the saved scroll offset is reapplied, and currentTab becomes
 * "fans".
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

class FansTabListener
  implements View.OnClickListener
{
  final PersonalNewActivity activity;

  FansTabListener(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onClick(View v)
  {
    // bool is first the pull-load flag for the if just below, then the not-enough-data flag that
    // decides whether loadFollowers runs.
    boolean bool = true;
    if (this.activity.isLoadingFans)
      this.activity.listView.setPullLoadEnabled(bool);
    else
      this.activity.listView.setPullLoadEnabled(false);

    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so fansIconHeader and fansIconView are the
    // only icons left showing.
    this.activity.concernIconHeader.setVisibility(8);
    this.activity.workIconHeader.setVisibility(8);
    this.activity.extraIconHeader.setVisibility(8);
    this.activity.fansIconHeader.setVisibility(0);

    this.activity.concernIconView.setVisibility(8);
    this.activity.workIconView.setVisibility(8);
    this.activity.favoriteIconView.setVisibility(8);
    this.activity.fansIconView.setVisibility(0);

    // Resource 2131099803 colors fansCount, fansCountTab and fansCountHeader. Every other counter
    // gets 2131099804, fansTabCount included.
    this.activity.fansCount.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.workCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernCount.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.workTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.favoriteTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.fansTabCount.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.favoriteCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.fansCountTab.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.workCountTab.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernCountTab.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.favoriteCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.fansCountHeader.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.workCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.favoriteCountTab.setTextColor(this.activity.getResources().getColor(2131099804));
    // A size of 2 or less counts as empty and calls loadFollowers.
    if ((this.activity.fans == null) || (this.activity.fans.size() <= 2))
      bool = false;
    if (!bool)
      this.activity.loadFollowers();
    // savedPosition and savedTop come from PersonalScrollListener's idle-state capture, so the new
    // adapter opens at the last recorded offset.
    this.activity.listView.setAdapter(this.activity.fansAdapter);
    ((ListView)this.activity.listView.getRefreshableView()).setSelectionFromTop(this.activity.savedPosition, this.activity.savedTop);
    this.activity.currentTab = "fans";
    this.activity.fansAdapter.notifyDataSetChanged();
  }
}
