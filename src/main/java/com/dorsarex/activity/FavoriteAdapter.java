/*
 * Feeds the favourites tab of PersonalNewActivity. Positions 0 and 1 return the activity's profile
 * and tab headers. Later positions show a ShouCangBean post with image, poster avatar and name,
 * praise and comment counts, date and a follow button. Each row wires PraiseClickListener2 to the
 * praise area, FavoriteFollowClickListener to follow, UserClickListener2 to the avatar and
 * DetailClickListener to the row. Binding position 0 also sets the footer's visibility, and
 * binding rows writes the last-bound ids into activity fields.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.ShouCangBean;
import de.hdodenhof.circleimageview.CircleImageView;

class FavoriteAdapter extends BaseListAdapter<ShouCangBean> {
    final PersonalNewActivity personalActivity;

    public FavoriteAdapter(PersonalNewActivity personalActivity, Activity context) {
        super(context);
        this.personalActivity = personalActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (i == 0) {
            view = personalActivity.profileHeader;
            // Here the footer is toggled when position 0 is bound, and it depends on list size
            // rather than a flag.
            personalActivity.footerLayout = (LinearLayout) personalActivity.tabHeader.findViewById(2131230819);
            // A size of 3 or more means index 2 exists as a drawable row, so the footer is hidden;
            // with 2 or fewer items it is shown.
            if (items != null & items.size() > 2) {
                personalActivity.footerLayout.setVisibility(View.GONE);
            } else {
                personalActivity.footerLayout.setVisibility(View.VISIBLE);
            }

        } else if (i == 1)
            view = personalActivity.tabHeader;
        else {
            // If a header view comes back as the recycled view, a fresh row is inflated instead of
            // binding post data into the header.
            if (view == null || view.equals(personalActivity.profileHeader) || view.equals(personalActivity.tabHeader))
                view = LayoutInflater.from(activity).inflate(2130903110, null);
            ImageView imageview = (ImageView) ViewFinder.findView(view, 2131231057);
            TextView textview = (TextView) ViewFinder.findView(view, 2131231071);
            ImageView praiseIcon = (ImageView) ViewFinder.findView(view, 2131231073);
            CircleImageView circleimageview = (CircleImageView) ViewFinder.findView(view, 0x7f080131);
            SimpleDraweeView simpledraweeview = (SimpleDraweeView) ViewFinder.findView(view, 2131231077);
            SimpleDraweeView photoView = (SimpleDraweeView) ViewFinder.findView(view, 2131231079);
            TextView userNameText = (TextView) ViewFinder.findView(view, 2131231028);
            TextView dateText = (TextView) ViewFinder.findView(view, 2131231035);
            LinearLayout linearlayout = (LinearLayout) ViewFinder.findView(view, 2131231072);
            RelativeLayout relativelayout = (RelativeLayout) ViewFinder.findView(view, 2131231069);
            TextView followText = (TextView) ViewFinder.findView(view, 2131231078);
            TextView praiseCountText = (TextView) ViewFinder.findView(view, 2131231074);
            TextView commentCountText = (TextView) ViewFinder.findView(view, 2131231031);
            TextView extraText = (TextView) ViewFinder.findView(view, 2131231080);
            // The image container is forced square, with both sides set to the activity's
            // contentWidth. The cast requires the container's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams) relativelayout.getLayoutParams();
            layoutparams.height = personalActivity.contentWidth;
            layoutparams.width = personalActivity.contentWidth;
            relativelayout.setLayoutParams(layoutparams);
            // The raw position indexes items, so entries 0 and 1 are never drawn as rows.
            ShouCangBean bean = items.get(i);
            if (bean != null) {
                // The post image and avatar get different fixed processing suffixes. The post gets
                // a 600x600 thumbnail cropped to 400x400; the avatar gets 200x200 cropped to
                // 180x180.
                photoView.setImageURI(Uri.parse((new StringBuilder(String.valueOf(bean.getFile_url()))).append("?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400").toString()));
                simpledraweeview.setImageURI(Uri.parse((new StringBuilder(String.valueOf(bean.getPic_url()))).append("?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180").toString()));
                // is_praise "0" picks one icon and any other value the other. PraiseClickListener2
                // switches between the same pair.
                if (bean.getIs_praise().equals("0"))
                    praiseIcon.setImageResource(2130837961);
                else
                    praiseIcon.setImageResource(2130837960);
                // Without a logged-in user id, the follow button's visibility and background stay
                // as the recycled view had them.
                if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId()))
                    if (bean.getCol_user_id().equals(VehicleApp.getInstance().getUser().getId()))
                        followText.setVisibility(View.GONE);
                    else {
                        followText.setVisibility(View.VISIBLE);
                        // is_attention is an int on this bean. 0 gets the same background
                        // FansAdapter2 uses for attention 0, and any other value gets the second
                        // one.
                        if (bean.getIs_attention() == 0)
                            followText.setBackgroundResource(2130837667);
                        else
                            followText.setBackgroundResource(2130837668);
                    }
                // These activity fields are overwritten on every bind, so they hold values from
                // the row bound last.
                personalActivity.unusedOffset = bean.getPraise_count();
                textview.setText(bean.getNews_content());
                userNameText.setText(bean.getCol_user_name());
                praiseCountText.setText((new StringBuilder(String.valueOf(bean.getPraise_count()))).toString());
                commentCountText.setText((new StringBuilder(String.valueOf(bean.getComment_count()))).toString());
                personalActivity.unusedText3 = bean.getCol_user_id();
                personalActivity.unusedText4 = bean.getNews_id();
                personalActivity.unusedText5 = bean.getUser_id();
                dateText.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_date()));
                // Listeners are rebuilt on each bind, so each holds this row's bean and its own
                // icon and count views.
                linearlayout.setOnClickListener(new PraiseClickListener2(this, bean, praiseIcon, praiseCountText));
                FavoriteFollowClickListener followListener = new FavoriteFollowClickListener(this, bean);
                followText.setOnClickListener(followListener);
                UserClickListener2 userListener = new UserClickListener2(this, bean);
                simpledraweeview.setOnClickListener(userListener);
                DetailClickListener detailListener = new DetailClickListener(this, bean);
                view.setOnClickListener(detailListener);
                // Horizontal scroll left on a recycled row is reset.
                if (view.getScrollX() != 0)
                    view.scrollTo(0, 0);
            }
        }

        return view;
    }
}
