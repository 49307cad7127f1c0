/*
 * Opens PersonalActivity for one follow row, passing the bean's getAuser_id() under the extra key
 * "userId"; the adapter's fragment supplies the context and starts the activity.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.entity.ConcernBean;

class OpenProfileListener implements View.OnClickListener {
  final FollowListAdapter adapter;
  private final ConcernBean bean;

  OpenProfileListener(FollowListAdapter adapter, ConcernBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(adapter.fragment.getActivity(), PersonalActivity.class);
    i.putExtra("userId", bean.getAuser_id());
    adapter.fragment.startActivity(i);
  }

}
