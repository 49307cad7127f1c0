/*
 * Follow button on a fan row: it sets the fragment's attentionType to "2", then passes the fan's
 * user id and its is_attention value, parsed as an int, to requestAttention.
 */
package com.dorsarex.fragment;

import android.view.View;

import com.dorsarex.entity.FansBean;

class FanFollowListener implements View.OnClickListener {

    final FansListAdapter adapter;
    private final FansBean bean;

    FanFollowListener(FansListAdapter adapter, FansBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.attentionType = "2";
        adapter.fragment.requestAttention(bean.getUser_id(), Integer.parseInt(bean.getIs_attention()));
    }
}
