/*
 * Opens PersonalActivity for the message's sender when the avatar in a MessageAdapter row is
 * tapped. It passes the bean's user_id as the "userId" extra and starts the activity from the
 * adapter's MessagePlActivity.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.UmengMessageBean;

class UserClickListener implements View.OnClickListener {
    private final UmengMessageBean bean;
    final MessageAdapter adapter;

    UserClickListener(MessageAdapter messageAdapter, UmengMessageBean umengMessageBean) {
        this.adapter = messageAdapter;
        this.bean = umengMessageBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(adapter.messageActivity, PersonalActivity.class);
        intent.putExtra("userId", bean.getUser_id());
        adapter.messageActivity.startActivity(intent);
    }
}
