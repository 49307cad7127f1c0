/*
 * On every touch, hides the soft keyboard of the static commentInput and returns the composer to a
 * plain comment: commentType "1", no reply target and the hint 评论. Returning false leaves the
 * touch unconsumed, so the touched view still handles it.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideInputTouchListener
  implements View.OnTouchListener
{
  final DetailPageActivity activity;

  HideInputTouchListener(DetailPageActivity paramDetailPageActivity)
  {
    activity = paramDetailPageActivity;
  }
  
  @Override
  public boolean onTouch(View arg1, MotionEvent event)
  {
    ((InputMethodManager)DetailPageActivity.commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
      .hideSoftInputFromWindow(DetailPageActivity.commentInput.getWindowToken(), 0);
    DetailPageActivity.commentType = "1";
    activity.replyToPid = 0;
    activity.replyToName = "";
    activity.replyToId = "";
    DetailPageActivity.commentInput.setHint("评论");
    return false;
  }
}
