/*
 * Ends the detail activity with finish when its view is clicked, whichever view that is.
 */
package com.dorsarex.activity;

import android.view.View;

class FinishClickListener
  implements View.OnClickListener
{
  final DetailPageActivity activity;

  FinishClickListener(DetailPageActivity paramDetailPageActivity)
  {
    activity = paramDetailPageActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    activity.finish();
  }
}
