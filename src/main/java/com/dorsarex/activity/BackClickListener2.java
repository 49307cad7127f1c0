/*
 * Click handler that closes the owning PersonalNewActivity by calling its finish() whenever the
 * attached view is tapped.
 */
package com.dorsarex.activity;

import android.view.View;

class BackClickListener2
  implements View.OnClickListener
{
  final PersonalNewActivity activity;

  BackClickListener2(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
