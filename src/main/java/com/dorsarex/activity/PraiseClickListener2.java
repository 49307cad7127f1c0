/*
 * Handles a tap on a favourited post's praise area. It records the poster id, news id and a "true"
 * praiseNewsFlag on the activity, sets praiseType, and calls togglePraise. It then flips the
 * bean's is_praise and icon, and starts PraiseEventTask on a new thread to post the new state.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.entity.ShouCangBean;

class PraiseClickListener2
        implements android.view.View.OnClickListener {

    private final ShouCangBean bean;

    private final TextView praiseCount;

    private final ImageView praiseIcon;
    final FavoriteAdapter adapter;

    PraiseClickListener2(FavoriteAdapter adapter, ShouCangBean bean, ImageView praiseIcon, TextView praiseCount) {
        this.adapter = adapter;
        this.bean = bean;
        this.praiseIcon = praiseIcon;
        this.praiseCount = praiseCount;
    }

    @Override
    public void onClick(View view) {
        adapter.personalActivity.praiseToId = bean.getCol_user_id();
        adapter.personalActivity.praiseNewsId = bean.getNews_id();
        // These fields are set before togglePraise, which takes no arguments.
        adapter.personalActivity.praiseNewsFlag = "true";
        // Any is_praise other than "0" counts as praised and takes the withdraw branch. praiseType
        // is set to the state being moved to: "1" when praising, "0" when withdrawing.
        if (bean.getIs_praise().equals("0")) {
            adapter.personalActivity.praiseType = "1";
            adapter.personalActivity.togglePraise();
            bean.setIs_praise("1");
            praiseIcon.setImageResource(2130837960);
            // The count text is refreshed from the bean, but this method does not change
            // praise_count itself.
            praiseCount.setText((new StringBuilder(String.valueOf(bean.getPraise_count()))).toString());
        } else {
            adapter.personalActivity.praiseType = "0";
            adapter.personalActivity.togglePraise();
            bean.setIs_praise("0");
            praiseIcon.setImageResource(2130837961);
            praiseCount.setText((new StringBuilder(String.valueOf(bean.getPraise_count()))).toString());
        }
        (new Thread(new PraiseEventTask(this, bean))).start();
    }

}
