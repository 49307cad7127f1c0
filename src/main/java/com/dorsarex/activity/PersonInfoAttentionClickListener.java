/*
 * Click handler for the follow button bound by PersonInfoCallback. A signed-in user makes it set
 * attentionOp to "4" and call saveAttention for targetUserId with the is_attention value from the
 * captured person-info response. Otherwise it opens LoginActivity.
 */
package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.framework.net.fgview.Response;

class PersonInfoAttentionClickListener implements android.view.View.OnClickListener {
    PersonInfoAttentionClickListener(PersonInfoCallback parent,
                           Response response) {
        this.parent = parent;
        result = response;
    }

    @Override
    public void onClick(View v) {// 关注
        // A null user and a user with an empty id both count as not signed in.
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId()))
        {
            parent.activity.attentionOp = "4";
            // The attention value comes from the response captured when this listener was created,
            // not from activity.userInfo.
            parent.activity.saveAttention(String.valueOf(parent.activity.targetUserId), ((PersonInfoBean)result.getResult()).getIs_attention());
        } else
        {
            parent.activity.openActivity(LoginActivity.class);
        }
    }

    final PersonInfoCallback parent;
    private final Response result;
}
