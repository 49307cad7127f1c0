/*
 * Adapter that only supplies the fragment's shared header view at position 0 and tab view at
 * position 1; any other position returns the convertView it was given.
 */
package com.dorsarex.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.entity.MessageBean;

class MessageListAdapter extends BaseListAdapter<MessageBean> {

    final MyFragment fragment;

    public MessageListAdapter(MyFragment owner, Activity activity) {
        super(activity);
        this.fragment = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            convertView = fragment.headerView;
            // Each bind of row 0 looks up both top buttons again, sets the settings background on
            // the left one and gives it a new SettingsClickListener.
            fragment.leftTopButton = (Button) fragment.headerView.findViewById(R.id.uc_leftTopButton);
            fragment.rightTopButton = (Button) fragment.headerView.findViewById(R.id.uc_rightTopButton);
            fragment.leftTopButton.setBackgroundResource(R.drawable.gc_setting);
            fragment.leftTopButton.setOnClickListener(new SettingsClickListener(this));
        } else if (position == 1) {
            convertView = fragment.tabsView;
        }
        return convertView;
    }
}
