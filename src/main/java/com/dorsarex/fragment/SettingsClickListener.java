/*
 * Left top button on the message list header: starts SettingActivity from the adapter's fragment,
 * with no extras.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.SettingActivity;

class SettingsClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;

    SettingsClickListener(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), SettingActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
