/*
 * Opens PersonalActivity for a review's author when the avatar is tapped, passing the author's id
 * as a string extra named userId. Without a network it shows the nonetwork_prompt dialog instead.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.framework.util.NetworkUtils;

class UserAvatarClickListener implements View.OnClickListener {

    private final ReviewDataDetailBean bean;

    final ReviewListAdapter adapter;

    UserAvatarClickListener(ReviewListAdapter reviewListAdapter, ReviewDataDetailBean bean) {
        adapter = reviewListAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, PersonalActivity.class);
            // Concatenating with an empty string turns the id into text, so 42 becomes "42".
            intent.putExtra("userId", "" + bean.getUser_id());
            adapter.activity.startActivity(intent);
        } else {
            DialogUtils.showDialog(adapter.activity, adapter.activity.getResources()
                    .getString(R.string.nonetwork_prompt), null);
        }
    }

}
