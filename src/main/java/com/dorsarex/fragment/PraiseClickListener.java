/*
 * Toggles the praise on one of the user's works. onClick loads the id, count and flags into
 * MyselfFragment fields and calls sendPraiseOrDelete. It then flips the bean's is_praise and icon
 * in place and posts the change from a background thread through PraiseEventRunnable.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.WorkBean;

class PraiseClickListener implements View.OnClickListener {
    final MyWorkListAdapter adapter;
    private final WorkBean bean;
    private final ImageView praiseIcon;
    /**
     * Views captured at bind time so the click can update that row without rebinding it.
     */
    private final TextView praiseCountView;

    PraiseClickListener(MyWorkListAdapter adapter, WorkBean bean, ImageView praiseView, TextView praiseCountView) {
        this.adapter = adapter;
        this.bean = bean;
        this.praiseIcon = praiseView;
        this.praiseCountView = praiseCountView;
    }

    @Override
    public void onClick(View v) {
        // These fragment fields are read by sendPraiseOrDelete, so they must be set before either
        // branch calls it.
        adapter.fragment.praiseCount = bean.getPraise_count();
        adapter.fragment.likeFlag = "true";
        adapter.fragment.targetId = bean.getId();
        // When is_praise is "0", likeType "1" is sent and the bean becomes "1". Any other value
        // sends likeType "0" and resets the bean to "0".
        if(bean.getIs_praise().equals("0")){
            adapter.fragment.likeType = "1";
            adapter.fragment.sendPraiseOrDelete();
            bean.setIs_praise("1");
            praiseIcon.setImageResource(R.drawable.work_praise_active);
            // The count text is redrawn from the bean as it is; this method neither adds to nor
            // subtracts from it.
            praiseCountView.setText(bean.getPraise_count()+"");
        }else{
            adapter.fragment.likeType = "0";
            adapter.fragment.sendPraiseOrDelete();
            bean.setIs_praise("0");
            praiseIcon.setImageResource(R.drawable.work_praise_normal);
            praiseCountView.setText(bean.getPraise_count()+"");
        }

        // Started after is_praise is flipped, so the event carries the new state.
        new Thread(new PraiseEventRunnable(this, bean)).start();

    }
}
