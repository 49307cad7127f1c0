/*
 * Fills PersonalNewActivity's profile header from a PersonInfoBean reply. Failure, progress and
 * error are no-ops. On success with a non-null result it sets the name, signature, cover image,
 * follow-button background, title and both sets of tab counters. It then wires the follow button
 * to a FollowClickListener that holds this response.
 */
package com.dorsarex.activity;

import android.net.Uri;

import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class PersonalNewPersonInfoCallback
  implements ResponseCallback<PersonInfoBean>
{
  final PersonalNewActivity activity;

  PersonalNewPersonInfoCallback(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public void onFailure(Request<PersonInfoBean> request)
  {
  }

  @Override
  public void onProgress(Request<PersonInfoBean> request, int errorCode)
  {
  }

  @Override
  public void onError(Request<PersonInfoBean> request, RequestError e)
  {
  }

  @Override
  public void onSuccess(Request<PersonInfoBean> request, Response<PersonInfoBean> response)
  {
    if (response != null)
    {
      PersonInfoBean personInfo = new PersonInfoBean();
      personInfo = response.getResult();
      if (personInfo != null)
      {
        this.activity.nameView.setText(personInfo.getName());
        this.activity.signatureView.setText(personInfo.getLabel());
        // A query asking for a 200x200 thumbnail, center-cropped to 180x180, is appended to
        // pic_url before the Uri is built.
        this.activity.coverView.setImageURI(Uri.parse(personInfo.getPic_url() + "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));

        // An is_attention of 0 picks background 2130837667; any other value picks 2130837668.
        if (personInfo.getIs_attention() == 0)
          this.activity.followView.setBackgroundResource(2130837667);
        else
          this.activity.followView.setBackgroundResource(2130837668);
        this.activity.titleView.setText(personInfo.getName());
        // The concern widgets receive the collect count and the favorite widgets the attention
        // count, each written to both the ...CountTab and ...TabCount view.
        this.activity.workCountTab.setText(personInfo.getNewsNum());
        this.activity.concernCountTab.setText(personInfo.getCollectNum());
        this.activity.favoriteCountTab.setText(personInfo.getAttenNum());
        this.activity.fansCountTab.setText(personInfo.getFansNum());
        this.activity.workTabCount.setText(personInfo.getNewsNum());
        this.activity.concernTabCount.setText(personInfo.getCollectNum());
        this.activity.favoriteTabCount.setText(personInfo.getAttenNum());
        this.activity.fansTabCount.setText(personInfo.getFansNum());
        // The listener keeps this response and reads is_attention from it on each tap.
        this.activity.followView.setOnClickListener(new FollowClickListener(this, response));
      }
    }
  }
}
