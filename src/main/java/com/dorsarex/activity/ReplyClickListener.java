/*
 * Starts a reply to one review on DetailPageActivity. After the rapid-click and network checks, a
 * user with no logged-in id is sent to LoginActivity. Otherwise it focuses the static comment
 * input, toggles the keyboard, sets commentType and stores the author's name, the author's id and
 * the review id in the activity's replyTo fields.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.share.ShareHelper;

class ReplyClickListener implements View.OnClickListener {

    private final ReviewDataDetailBean bean;

    final ReviewListAdapter adapter;

    ReplyClickListener(ReviewListAdapter reviewListAdapter, ReviewDataDetailBean detail) {
        adapter = reviewListAdapter;
        bean = detail;
    }

    @Override
    public void onClick(View v) {
        if (!ShareHelper.isRapidClick()) {
            if (NetworkUtils.isNetworkAvailable(adapter.activity)) {
                // A missing user and a user with a null or empty id both count as logged out.
                if (VehicleApp.getInstance().getUser() == null
                        || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                    adapter.activity.openActivity(LoginActivity.class);
                } else {
                    // commentInput and commentType are static fields on DetailPageActivity, so
                    // this writes state shared by every user of that class.
                    DetailPageActivity.commentInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) DetailPageActivity.commentInput.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                    // shown. A second reply tap while the keyboard is open can therefore close it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // commentType is set together with the three reply fields below, so all of
                    // them describe this one review.
                    DetailPageActivity.commentType = "2";
                    adapter.activity.replyToName = bean.getUser_name();
                    // The author's id is stored as text, so 42 becomes "42".
                    adapter.activity.replyToId = String.valueOf(bean.getUser_id());
                    adapter.activity.replyToPid = bean.getId();
                    // The hint is a fixed prefix followed by the name of the reply target.
                    DetailPageActivity.commentInput.setHint("\u56de\u590d" + adapter.activity.replyToName);
                }
            } else {
                DialogUtils.showDialog(adapter.activity,
                        adapter.activity.getResources().getString(R.string.nonetwork_prompt), null);
            }
        }
    }

}
