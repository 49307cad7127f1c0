/*
 * Handles a tap on a work's praise area. It sets praiseUserFlag and the work id on the activity,
 * sets praiseTypeUser to the new state, and calls togglePraise. It then flips the bean's is_praise
 * and icon, and starts WorkPraiseEventTask on a new thread.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.entity.WorkBean;

class WorkPraiseClickListener2
        implements android.view.View.OnClickListener {

    private final WorkBean bean;

    private final TextView praiseCount;

    private final ImageView praiseIcon;
    final WorkAdapter2 adapter;

    WorkPraiseClickListener2(WorkAdapter2 adapter, WorkBean bean, ImageView praiseIcon, TextView praiseCount) {
        this.adapter = adapter;

        this.bean = bean;
        this.praiseIcon = praiseIcon;
        this.praiseCount = praiseCount;
    }

    @Override
    public void onClick(View view) {
        // These fields differ from the ones PraiseClickListener2 sets (praiseNewsFlag,
        // praiseType), although both call the same togglePraise.
        adapter.personalActivity.praiseUserFlag = "true";
        adapter.personalActivity.bizNewsId = bean.getId();
        // Any is_praise other than "0" counts as praised and takes the withdraw branch.
        // praiseTypeUser is set to the state being moved to.
        if (bean.getIs_praise().equals("0")) {
            adapter.personalActivity.praiseTypeUser = "1";
            adapter.personalActivity.togglePraise();
            bean.setIs_praise("1");
            praiseIcon.setImageResource(2130837960);
            // The count is redisplayed from the bean; this method leaves praise_count unchanged.
            praiseCount.setText((new StringBuilder(String.valueOf(bean.getPraise_count()))).toString());
        } else {
            adapter.personalActivity.praiseTypeUser = "0";
            adapter.personalActivity.togglePraise();
            bean.setIs_praise("0");
            praiseIcon.setImageResource(2130837961);
            praiseCount.setText((new StringBuilder(String.valueOf(bean.getPraise_count()))).toString());
        }
        (new Thread(new WorkPraiseEventTask(this, bean))).start();
    }

}
