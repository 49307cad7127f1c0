/*
 * Row click in the fans list: opens PersonalActivity for that fan through the adapter's fragment.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.FansBean;
import com.dorsarex.framework.util.NetworkUtils;

class FanProfileListener implements View.OnClickListener {

    final FansListAdapter adapter;
    private final FansBean bean;

    FanProfileListener(FansListAdapter adapter, FansBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 检查网络是否可以用
        boolean netState = NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity());
        // With no network no activity starts; only a dialog with the no_network message appears.
        if (netState) {
            Intent intent = new Intent(adapter.fragment.getActivity(), PersonalActivity.class);
            // The fan's user id, under the "userId" extra, is the only data the profile screen
            // receives.
            intent.putExtra("userId", bean.getUser_id());
            adapter.fragment.startActivity(intent);
        } else {
            DialogUtils.showDialog(adapter.fragment.getActivity(), adapter.fragment.getActivity().getResources().getString(R.string.no_network), null);
        }
    }
}
