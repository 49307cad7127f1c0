/*
 * Feeds the works tab of PersonalNewActivity. Positions 0 and 1 return the activity's profile and
 * tab headers. Later positions show a WorkBean post with a square image, date, text, praise,
 * comment and collect counts, and praise and collect icons. Each row wires CollectClickListener to
 * the collect icon, WorkPraiseClickListener2 to the praise area and WorkClickListener to the row.
 * Binding also writes activity state: footer visibility, plus unusedFlag and collectType from the
 * last bound row.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.WorkBean;

class WorkAdapter2 extends BaseListAdapter<WorkBean> {
    final PersonalNewActivity personalActivity;

    public WorkAdapter2(PersonalNewActivity personalActivity, Activity context) {
        super(context);
        this.personalActivity = personalActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (i == 0) {
            view = personalActivity.profileHeader;

        } else if (i == 1) {
            view = personalActivity.tabHeader;
            // The footer is toggled when position 1 is bound, based on list size. More than two
            // items (index 2 exists) hides it; two or fewer shows it.
            personalActivity.footerLayout = (LinearLayout) personalActivity.tabHeader.findViewById(2131230819);
            if (items != null & items.size() > 2) {
                personalActivity.footerLayout.setVisibility(View.GONE);
            } else {
                personalActivity.footerLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            // If a header view comes back as the recycled view, a fresh row is inflated instead of
            // binding work data into it.
            if (view == null || view.equals(personalActivity.profileHeader) || view.equals(personalActivity.tabHeader))
                view = LayoutInflater.from(activity).inflate(2130903122, null);
            ImageView coverView = (ImageView) ViewFinder.findView(view, 2131231112);
            ImageView hiddenIcon = (ImageView) ViewFinder.findView(view, 2131231115);
            // This icon is hidden on every bind, including recycled rows.
            hiddenIcon.setVisibility(View.GONE);
            ImageView iconView = (ImageView) ViewFinder.findView(view, 2131231114);
            RelativeLayout relativelayout = (RelativeLayout) ViewFinder.findView(view, 2131231111);
            TextView dateText = (TextView) ViewFinder.findView(view, 2131231035);
            TextView contentText = (TextView) ViewFinder.findView(view, 2131231094);
            TextView praiseCountText = (TextView) ViewFinder.findView(view, 2131231074);
            TextView commentCountText = (TextView) ViewFinder.findView(view, 2131231031);
            TextView collectCountText = (TextView) ViewFinder.findView(view, 2131230874);
            LinearLayout praiseLayout = (LinearLayout) ViewFinder.findView(view, 2131231072);
            LinearLayout extraLayout = (LinearLayout) ViewFinder.findView(view, 2131230873);
            ImageView praiseIcon = (ImageView) ViewFinder.findView(view, 2131231073);
            ImageView collectIcon = (ImageView) ViewFinder.findView(view, 2131231116);
            SimpleDraweeView simpledraweeview = (SimpleDraweeView) ViewFinder.findView(view, 2131231113);
            // The image container is made square, with contentWidth on each side. The cast
            // requires a LinearLayout parent.
            android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams) relativelayout.getLayoutParams();
            layoutparams.height = personalActivity.contentWidth;
            layoutparams.width = personalActivity.contentWidth;
            relativelayout.setLayoutParams(layoutparams);

            // The raw position indexes items, so entries 0 and 1 are never drawn as rows.
            WorkBean workbean = items.get(i);
            if (workbean != null) {
                // The same processed file URL (600x600 thumbnail cropped to 400x400) is loaded
                // twice. One copy goes into the drawee view; the other goes into coverView through
                // the activity's loadImage, along with a resource id.
                simpledraweeview.setImageURI(Uri.parse((new StringBuilder(String.valueOf(workbean.getFile_url()))).append("?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400").toString()));
                personalActivity.loadImage(coverView, 2130837635, (new StringBuilder(String.valueOf(workbean.getFile_url()))).append("?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400").toString());
                dateText.setText(DateTimeFormatter.formatFriendlyTime(workbean.getCreate_time()));
                contentText.setText(workbean.getNews_content());
                commentCountText.setText((new StringBuilder(String.valueOf(workbean.getComment_count()))).toString());
                praiseCountText.setText((new StringBuilder(String.valueOf(workbean.getPraise_count()))).toString());
                // collect_count is already a string and is shown directly, while the praise and
                // comment counts pass through String.valueOf.
                collectCountText.setText(workbean.getCollect_count());
                // The praise and collect icons use the same resource pairs that
                // WorkPraiseClickListener2 and CollectClickListener switch between, so a toggle
                // matches what a later rebind shows.
                if (workbean.getIs_praise().equals("0")) {
                    praiseIcon.setImageResource(2130837961);
                    // unusedFlag and collectType are overwritten on each bind, so they reflect the
                    // last bound row. CollectClickListener sets collectType again when it changes
                    // a row.
                    personalActivity.unusedFlag = "false";
                } else {
                    praiseIcon.setImageResource(2130837960);
                    personalActivity.unusedFlag = "true";
                }
                if (workbean.getIs_collect().equals("0")) {
                    collectIcon.setBackgroundResource(2130837720);
                    personalActivity.collectType = "0";
                } else {
                    collectIcon.setBackgroundResource(2130837719);
                    personalActivity.collectType = "1";
                }
                if (view.getScrollX() != 0)
                    view.scrollTo(0, 0);
                // New listeners on each bind tie this view's icons and counts to the current bean,
                // replacing those from the row's previous bean.
                CollectClickListener collectclicklistener = new CollectClickListener(this, workbean, collectCountText, collectIcon);
                collectIcon.setOnClickListener(collectclicklistener);
                WorkPraiseClickListener2 workpraiseclicklistener = new WorkPraiseClickListener2(this, workbean, praiseIcon, praiseCountText);
                praiseLayout.setOnClickListener(workpraiseclicklistener);
                WorkClickListener workclicklistener = new WorkClickListener(this, workbean);
                view.setOnClickListener(workclicklistener);
                if (view.getScrollX() != 0)
                    view.scrollTo(0, 0);
            }
        }

        return view;
    }


}
