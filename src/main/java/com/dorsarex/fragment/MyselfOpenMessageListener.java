/*
 * Opens MessageActivity when clicked; the Intent takes its context from getActivity(), so the
 * fragment must be attached when the click arrives.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.MessageActivity;

class MyselfOpenMessageListener implements View.OnClickListener {
  final MyselfFragment fragment;

  MyselfOpenMessageListener(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent2 = new Intent(fragment.getActivity(), MessageActivity.class);
    fragment.startActivity(intent2);
  }
}
