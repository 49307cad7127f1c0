/*
 * Handles a tap on a favourited post's avatar by comparing the poster's id with the logged-in
 * user's id. A match opens FragmentTabActivity with a "tab_type" extra. Otherwise another
 * PersonalNewActivity opens for that poster.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.yinzldemo.FragmentTabActivity;

class UserClickListener2
        implements android.view.View.OnClickListener {

    private final ShouCangBean bean;
    final FavoriteAdapter adapter;

    UserClickListener2(FavoriteAdapter adapter, ShouCangBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // col_user_id must be non-null, since equals is called on it.
        if (bean.getCol_user_id().equals(VehicleApp.getInstance().getUser().getId())) {
            // The viewer's own id opens the "me" tab (MyselfFragment) of the main screen.
            Intent intent = new Intent(adapter.personalActivity, FragmentTabActivity.class);
            intent.putExtra("tab_type", "我");
            adapter.personalActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.personalActivity, PersonalNewActivity.class);
            // The poster id goes in the same "userId" extra FanClickListener uses, so both lists
            // open profile pages the same way.
            intent.putExtra("userId", bean.getCol_user_id());
            adapter.personalActivity.startActivity(intent);
        }

    }

}
