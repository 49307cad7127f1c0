/*
 * Click handler that switches PersonalNewActivity's shared list to the works tab. Pull-to-load
 * follows isLoadingNews, only the work icons stay shown, and the work counters take the highlight
 * color. When works lacks real rows, loadNews is called. workAdapter is then attached at the saved
 * scroll offset and currentTab becomes "works".
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

class WorksTabListener
  implements View.OnClickListener
{
  final PersonalNewActivity activity;

  WorksTabListener(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onClick(View v)
  {
    // bool is the pull-load value first, and is later cleared when the works list needs loading.
    boolean bool = true;
    if (this.activity.isLoadingNews)
      this.activity.listView.setPullLoadEnabled(bool);
    else
      this.activity.listView.setPullLoadEnabled(false);

    // Visibility 8 is View.GONE and 0 is View.VISIBLE, leaving workIconHeader and workIconView as
    // the only icons displayed.
    this.activity.concernIconHeader.setVisibility(8);
    this.activity.workIconHeader.setVisibility(0);
    this.activity.extraIconHeader.setVisibility(8);
    this.activity.fansIconHeader.setVisibility(8);

    this.activity.concernIconView.setVisibility(8);
    this.activity.workIconView.setVisibility(0);
    this.activity.favoriteIconView.setVisibility(8);
    this.activity.fansIconView.setVisibility(8);

    // The four work counters get resource 2131099803 and all other counters 2131099804.
    this.activity.fansCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.workCount.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.concernCount.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.workTabCount.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.concernTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.favoriteTabCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.fansTabCount.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.favoriteCount.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.fansCountTab.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.workCountTab.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.concernCountTab.setTextColor(this.activity.getResources().getColor(2131099804));

    this.activity.favoriteCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.fansCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.workCountHeader.setTextColor(this.activity.getResources().getColor(2131099803));
    this.activity.concernCountHeader.setTextColor(this.activity.getResources().getColor(2131099804));
    this.activity.favoriteCountTab.setTextColor(activity.getResources().getColor(2131099804));
    // After any reset in PersonalNewWorkListCallback, works starts with two empty entries. A size
    // of 2 or less therefore means no real rows, and null is treated the same way.
    if ((this.activity.works == null) || (this.activity.works.size() <= 2))
      bool = false;
    if (!bool)
      this.activity.loadNews();
    // The adapter is set before setSelectionFromTop so the restored savedPosition/savedTop applies
    // to the works rows.
    this.activity.listView.setAdapter(this.activity.workAdapter);
    ((ListView)this.activity.listView.getRefreshableView()).setSelectionFromTop(this.activity.savedPosition, this.activity.savedTop);
    this.activity.currentTab = "works";
    this.activity.workAdapter.notifyDataSetChanged();
  }
}
