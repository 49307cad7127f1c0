/*
 * Opens PhotoDetailActivity at index 0 with the given list as "filelist" and ignores rapid repeat
 * clicks. Unlike PhotoClickListener, it goes through the activity's openActivity rather than
 * startActivity.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.share.ShareHelper;

import java.util.ArrayList;

class PhotoListClickListener
  implements View.OnClickListener
{
  final DetailPageActivity activity;
  private final ArrayList list;

  PhotoListClickListener(DetailPageActivity paramDetailPageActivity, ArrayList paramArrayList)
  {
	activity = paramDetailPageActivity;
    list = paramArrayList;
  }
  
  @Override
  public void onClick(View arg1)
  {
    if (!ShareHelper.isRapidClick())
    {
      Intent localIntent = new Intent(activity, PhotoDetailActivity.class);
      localIntent.putExtra("ID", 0);
      localIntent.putExtra("filelist", list);
      activity.openActivity(localIntent);
    }
  }
}
