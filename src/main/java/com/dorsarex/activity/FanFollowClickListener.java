/*
 * Handles the follow button on a fan row. A viewer with no logged-in user id is sent to
 * LoginActivity. Otherwise the activity's saveAttention gets the fan's user id and current
 * attention state.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.FansBean;

class FanFollowClickListener
        implements android.view.View.OnClickListener {

    private final FansBean bean;

    final FansAdapter2 adapter;

    FanFollowClickListener(FansAdapter2 adapter, FansBean bean) {
        this.adapter = adapter;

        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (VehicleApp.getInstance().getUser() == null || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            adapter.personalActivity.openActivity(LoginActivity.class);
        } else {
            // attentionType is set to "2" before saveAttention runs; the favourites list's follow
            // button sets "3" instead.
            adapter.personalActivity.attentionType = "2";
            // is_attention is a string on FansBean and is parsed here, so a non-numeric value
            // throws NumberFormatException.
            adapter.personalActivity.saveAttention(bean.getUser_id(), Integer.parseInt(bean.getIs_attention()));
        }
    }

}
