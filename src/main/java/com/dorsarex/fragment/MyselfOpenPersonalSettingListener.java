/*
 * Opens PersonalSettingActivity when clicked; getActivity() supplies the context for the Intent,
 * so the fragment must still be attached.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalSettingActivity;

class MyselfOpenPersonalSettingListener implements View.OnClickListener {
  final MyselfFragment fragment;

  MyselfOpenPersonalSettingListener(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(fragment.getActivity(), PersonalSettingActivity.class);
    fragment.startActivity(i);
  }
}
