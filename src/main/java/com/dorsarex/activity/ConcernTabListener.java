/*
 * Click handler that switches PersonalNewActivity's shared list to the concern tab. Pull-to-load
 * mirrors isLoadingConcern. Of the icons, only the extra header icon and the favorite icon view
 * stay shown. Every favorite-named counter is highlighted and the rest are dimmed. When concerns
 * is null or small, loadAttentions runs before concernAdapter is attached. The list then scrolls
 * back to the savedPosition/savedTop pair that PersonalScrollListener records, so all tabs share
 * one remembered offset.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

class ConcernTabListener
  implements View.OnClickListener
{
  final PersonalNewActivity activity;

  ConcernTabListener(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onClick(View v)
  {
    // bool starts true and does two jobs: it is the pull-load value, and below it is cleared to
    // mean the concern list needs loading.
    boolean bool = true;
    if (this.activity.isLoadingConcern)
      this.activity.listView.setPullLoadEnabled(bool);
    else
      this.activity.listView.setPullLoadEnabled(false);

    // setVisibility(8) is View.GONE and 0 is View.VISIBLE, so each group of four icons keeps
    // exactly one shown.
    this.activity.concernIconHeader.setVisibility(8);
    this.activity.workIconHeader.setVisibility(8);
    this.activity.extraIconHeader.setVisibility(0);
    this.activity.fansIconHeader.setVisibility(8);

    this.activity.concernIconView.setVisibility(8);
    this.activity.workIconView.setVisibility(8);
    this.activity.favoriteIconView.setVisibility(0);
    this.activity.fansIconView.setVisibility(8);

    // Two color resources are used: 2131099803 marks highlighted counters and 2131099804 the
    // dimmed ones.
    this.activity.fansCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.workCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernCount.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.workTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.favoriteTabCount.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.fansTabCount.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.favoriteCount.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.fansCountTab.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.workCountTab.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernCountTab.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.favoriteCountHeader.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.fansCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.workCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.concernCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.favoriteCountTab.setTextColor(this.activity.getResources().getColor(2131099803));
    // Two or fewer entries means only the placeholders are present, which triggers loadAttentions.
    if ((this.activity.concerns == null) || (this.activity.concerns.size() <= 2))
      bool = false;
    if (!bool)
      this.activity.loadAttentions();
    // The adapter is swapped before the scroll is restored, because setSelectionFromTop acts on
    // whatever adapter the list currently holds.
    this.activity.listView.setAdapter(this.activity.concernAdapter);
    ((ListView)this.activity.listView.getRefreshableView()).setSelectionFromTop(this.activity.savedPosition, this.activity.savedTop);
    this.activity.currentTab = "concern";
    this.activity.concernAdapter.notifyDataSetChanged();
  }
}
