/*
 * Handles the follow button on a favourited post. With no logged-in user id it opens
 * LoginActivity. Otherwise it stores the poster and news ids on the activity, sets attentionType
 * to "3", and calls saveAttention with the poster's id and the bean's int attention state.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.ShouCangBean;

class FavoriteFollowClickListener
        implements android.view.View.OnClickListener {

    private final ShouCangBean bean;
    final FavoriteAdapter adapter;

    FavoriteFollowClickListener(FavoriteAdapter adapter, ShouCangBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (VehicleApp.getInstance().getUser() == null || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            adapter.personalActivity.openActivity(LoginActivity.class);
        } else {
            // praiseToId and praiseNewsId are the same fields PraiseClickListener2 writes, so they
            // hold whichever of the two buttons was tapped last.
            adapter.personalActivity.praiseToId = bean.getCol_user_id();
            adapter.personalActivity.praiseNewsId = bean.getNews_id();
            adapter.personalActivity.attentionType = "3";
            adapter.personalActivity.saveAttention(bean.getCol_user_id(), bean.getIs_attention());
        }

    }

}
