/*
 * Opens PhotoDetailActivity for one photo, passing the full list as "filelist" and the tapped
 * photo's index as "ID". Clicks that ShareHelper counts as rapid repeats are ignored.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.share.ShareHelper;

import java.util.ArrayList;

class PhotoClickListener
  implements View.OnClickListener
{
  final DetailPageActivity activity;
  private final int index;
  private final ArrayList list;

  PhotoClickListener(DetailPageActivity paramDetailPageActivity, int paramInt, ArrayList paramArrayList)
  {
	activity = paramDetailPageActivity;
    index = paramInt;
    list = paramArrayList;
  }
  
  @Override
  public void onClick(View arg1)
  {
    if (!ShareHelper.isRapidClick())
    {
      Intent localIntent = new Intent(activity, PhotoDetailActivity.class);
      localIntent.putExtra("ID", index);
      // The ArrayList is stored as a Serializable extra, so its elements must be serializable too.
      localIntent.putExtra("filelist", list);
      activity.startActivity(localIntent);
    }
  }
}
