/*
 * Opens the tapped fan's own page by starting another PersonalNewActivity. The fan's user id goes
 * in the "userId" extra, and the adapter's activity is the launch context.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.FansBean;

class FanClickListener implements android.view.View.OnClickListener {

    private final FansBean bean;

    final FansAdapter2 adapter;

    FanClickListener(FansAdapter2 adapter, FansBean bean) {
        this.adapter = adapter;

        this.bean = bean;
    }

    @Override
    public void onClick(View view) {

            Intent intent = new Intent(adapter.personalActivity, PersonalNewActivity.class);
            intent.putExtra("userId", bean.getUser_id());
            adapter.personalActivity.startActivity(intent);
    }
}
