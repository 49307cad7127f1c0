package com.dorsarex.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.ConcernBean;

/**
 * Toggles follow on one row, as the row's bean says it stands.
 */
class FollowToggleListener implements View.OnClickListener {
  final FollowListAdapter adapter;
  private final ConcernBean bean;
  private final TextView view;

  FollowToggleListener(FollowListAdapter adapter, ConcernBean bean, TextView view) {
    this.adapter = adapter;
    this.bean = bean;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    adapter.fragment.attentionRequestType = "1";
    adapter.fragment.userTempA = bean.getUser_id();
    adapter.fragment.userTempB = bean.getAuser_id();
    adapter.fragment.followTargetId = bean.getIs_attention() == 1 ? "" : "1";
    adapter.fragment.sendFollow();
    // An empty state means the row is followed: it is unfollowed and a post task runs; otherwise
    // it is followed again and a delete task runs.
    if (TextUtils.isEmpty(adapter.fragment.followTargetId)) {
      view.setBackgroundResource(R.drawable.bg_user_follow);
      adapter.fragment.followTargetId = "1";
      bean.setIs_attention(0);

      new Thread(new FollowPostTask(this, bean)).start();
    } else {
      view.setBackgroundResource(R.drawable.bg_user_unfollow);
      adapter.fragment.followTargetId = "";
      bean.setIs_attention(1);

      new Thread(new FollowDeleteTask(this, bean)).start();
    }
  }
}
