/*
 * Returns PersonalNewActivity's shared profile view at position 0 and its tab header at position
 * 1, with no per-item binding.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.entity.MessageBean;

/**
 * Adapter that only provides the two header rows.
 */
class PersonalNewHeaderAdapter extends BaseListAdapter<MessageBean> {

    final PersonalNewActivity personalActivity;

    public PersonalNewHeaderAdapter(PersonalNewActivity personalActivity, Activity context) {
        super(context);
        this.personalActivity = personalActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        if (i == 0) {
            view = personalActivity.profileHeader;
        } else if (i == 1)
            view = personalActivity.tabHeader;

        // Any other position returns the passed-in view unchanged, which Android passes as null
        // when it has nothing to recycle.
        return view;
    }
}
