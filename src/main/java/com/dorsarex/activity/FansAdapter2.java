/*
 * Feeds the fans tab of PersonalNewActivity's list. Positions 0 and 1 return the activity's shared
 * profile and tab header views. Every later position shows one FansBean row: avatar, name, label,
 * friendly time and a follow button. Row taps go to FanClickListener and follow taps to
 * FanFollowClickListener, both reaching back into personalActivity. Binding also writes activity
 * state: footer visibility, pendingNote, unusedLimit, unusedId and unusedText.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.FansBean;
import de.hdodenhof.circleimageview.CircleImageView;

class FansAdapter2 extends BaseListAdapter<FansBean> {
    final PersonalNewActivity personalActivity;

    public FansAdapter2(PersonalNewActivity personalActivity, Activity context) {
        super(context);
        this.personalActivity = personalActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (i == 0) {
            view = personalActivity.profileHeader;

        } else if (i == 1) {
            view = personalActivity.tabHeader;
            // The footer view is looked up again on each bind of position 1 and stored on the
            // activity.
            personalActivity.footerLayout = (LinearLayout) personalActivity.tabHeader.findViewById(2131230819);
            // pendingNote "1" shows the footer once and is then cleared. The next bind of position
            // 1 hides the footer unless pendingNote is set to "1" again.
            if (personalActivity.pendingNote.equals("1")) {
                personalActivity.footerLayout.setVisibility(View.VISIBLE);
                personalActivity.pendingNote = "";
            } else {
                personalActivity.footerLayout.setVisibility(View.GONE);
            }


        } else {
            // The header views belong only at positions 0 and 1. If the list hands one back as the
            // recycled view, a fresh row is inflated rather than drawing fan data into a header.
            if (view == null || view.equals(personalActivity.profileHeader) || view.equals(personalActivity.tabHeader))
                view = LayoutInflater.from(activity).inflate(2130903113, null);
            TextView textview = (TextView) ViewFinder.findView(view, 2131231093);
            TextView labelText = (TextView) ViewFinder.findView(view, 2131231094);
            TextView followText = (TextView) ViewFinder.findView(view, 0x7f08009e);
            SimpleDraweeView simpledraweeview = (SimpleDraweeView) ViewFinder.findView(view, 2131231092);
            TextView dateText = (TextView) ViewFinder.findView(view, 2131231035);
            CircleImageView circleimageview = (CircleImageView) ViewFinder.findView(view, 2131231091);
            // items is indexed with the raw position, so entries 0 and 1 are never drawn as rows;
            // fan rows start at index 2.
            FansBean bean = items.get(i);
            if (bean != null) {
                // The avatar URL gets a fixed image-processing query appended: a 200x200 thumbnail
                // centre-cropped to 180x180.
                simpledraweeview.setImageURI(Uri.parse((new StringBuilder(String.valueOf(bean.getPic_url()))).append("?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180").toString()));

                textview.setText(bean.getAuser_name());
                labelText.setText(bean.getLabel());

                dateText.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));
                // The follow background is first chosen from the parsed attention value. Values 0
                // and 1 each get their own drawable; any other number leaves the recycled
                // background as it was.
                personalActivity.unusedLimit = Integer.parseInt(bean.getIs_attention());
                if (personalActivity.unusedLimit == 0)
                    followText.setBackgroundResource(2130837667);
                else if (personalActivity.unusedLimit == 1)
                    followText.setBackgroundResource(2130837668);
                // With a logged-in user this choice is made again from the string form, where
                // anything but "0" takes the second drawable.
                if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                    // Your own entry gets INVISIBLE rather than GONE, which keeps the row layout's
                    // spacing. The button is made visible first, as the row may be recycled from it.
                    followText.setVisibility(View.VISIBLE);
                    if (bean.getUser_id().equals(VehicleApp.getInstance().getUser().getId()))
                        followText.setVisibility(View.INVISIBLE);
                    else if ("0".equals(bean.getIs_attention()))
                        followText.setBackgroundResource(2130837667);
                    else
                        followText.setBackgroundResource(2130837668);
                }
                // These activity fields are overwritten on every bind, so they hold the ids of
                // whichever row was bound last.
                personalActivity.unusedId = bean.getUser_id();
                personalActivity.unusedText = bean.getAuser_id();
                // Listeners are recreated on each bind, so a recycled row never keeps the previous
                // fan's bean.
                followText.setOnClickListener(new FanFollowClickListener(this, bean));
                // A recycled row left scrolled sideways is reset to its origin.
                if (view.getScrollX() != 0)
                    view.scrollTo(0, 0);
                view.setOnClickListener(new FanClickListener(this, bean));//点击查看粉丝个人中心
            }
        }
        return view;
    }


}
