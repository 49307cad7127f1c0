/*
 * Opens MessageActivity from the fragment's host activity on each click.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.MessageActivity;

/**
 * 顶部跳转消息页监听
 */
class MessageClickListener implements View.OnClickListener {
    final MyFragment fragment;

    MessageClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MessageActivity.class);
        fragment.startActivity(intent);
    }
}
