/*
 * Click handler for the follow button. It sets attentionType to "4" and calls saveAttention with
 * the viewed user's id as a string and the is_attention value from the person-info response it was
 * built with.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.framework.net.fgview.Response;

class FollowClickListener
  implements View.OnClickListener
{
  final PersonalNewPersonInfoCallback callback;
  private final Response response;

  FollowClickListener(PersonalNewPersonInfoCallback paramPersonInfoCallback2, Response paramResponse)
  {
    this.callback = paramPersonInfoCallback2;
    this.response = paramResponse;
  }

  @Override
  public void onClick(View v)
  {
    this.callback.activity.attentionType = "4";
    this.callback.activity.saveAttention(this.callback.activity.userId + "", ((PersonInfoBean)this.response.getResult()).getIs_attention());
  }
}
