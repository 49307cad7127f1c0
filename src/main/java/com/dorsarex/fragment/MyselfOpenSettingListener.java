/*
 * Opens SettingActivity when clicked; getActivity() supplies the context for the Intent, so the
 * fragment must still be attached.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.SettingActivity;

class MyselfOpenSettingListener implements View.OnClickListener {
  final MyselfFragment fragment;

  MyselfOpenSettingListener(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(fragment.getActivity(), SettingActivity.class);
    fragment.startActivity(i);
  }
}
