package com.dorsarex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.UmengMessageBean;

/**
 * Marks one message read: status goes to "2001", the change is stored in the app's database, and the
 * row's button and icon update at once.
 */
class MarkReadClickListener implements View.OnClickListener {
    private final Button button;
    private final UmengMessageBean bean;
    private final ImageView statusIcon;
    final MessageAdapter adapter;

    MarkReadClickListener(MessageAdapter messageAdapter, UmengMessageBean umengMessageBean, Button button, ImageView imageView) {
        this.adapter = messageAdapter;
        this.bean = umengMessageBean;
        this.button = button;
        this.statusIcon = imageView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 2001 is the read value; MessageAdapter treats only 2002 as unread.
        bean.setMessageStatus(String.valueOf(2001));
        VehicleApp.getInstance().getDbHelper().update(bean);
        button.setText("已读");
        statusIcon.setVisibility(View.GONE);
    }
}
