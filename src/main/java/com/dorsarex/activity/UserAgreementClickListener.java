/*
 * On the about screen, opens PubWebViewActivity through the activity's openActivity, passing the
 * title 用户服务协议 as "webtitle" and the agreement page address as "weburl". Clicks that ShareHelper
 * reports as rapid repeats are ignored.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.share.ShareHelper;

class UserAgreementClickListener
  implements View.OnClickListener
{
  final AboutActivity activity;

  UserAgreementClickListener(AboutActivity paramAboutActivity)
  {
    activity = paramAboutActivity;
  }
  
  @Override
  public void onClick(View arg1)
  {
    if (!ShareHelper.isRapidClick())
    {
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity, PubWebViewActivity.class);
      localIntent.putExtra("webtitle", "用户服务协议");
      localIntent.putExtra("weburl", "http://app.example/agreement/agreement.html");
      this.activity.openActivity(localIntent);
    }
  }
}
