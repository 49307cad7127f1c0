/*
 * Adapter for the user's works list. As in the fans list, positions 0 and 1 return the fragment's
 * shared header and tab views, and items is indexed by list position, so works begin at index 2.
 * Each work row gets a screen-wide square picture, is filled from a WorkBean and labeled by its
 * state. It is then given fresh praise, delete and detail listeners.
 */
package com.dorsarex.fragment;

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
import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.WorkBean;

class WorkListAdapter extends BaseListAdapter<WorkBean> {

    /**
     * Owning fragment; supplies the shared header and tab views and the screen width, and holds
     * the footer field this adapter writes.
     */
    final MyFragment fragment;

    public WorkListAdapter(MyFragment owner, Activity activity) {
        super(activity);
        this.fragment = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            convertView = fragment.headerView;
        } else if (position == 1) {
            convertView = fragment.tabsView;
            fragment.footerLayout = (LinearLayout) fragment.tabsView.findViewById(R.id.footer);
            // The footer shows while items is null or holds only the two top entries, and hides
            // once one work exists (size 3 or more).
            if (items != null && items.size() > 2) {
                fragment.footerLayout.setVisibility(View.GONE);
            } else {
                fragment.footerLayout.setVisibility(View.VISIBLE);
            }
        } else {

            //对adapter的优化
            if (convertView == null || convertView.equals(fragment.headerView) || convertView.equals(fragment.tabsView)) {
                // A null view or a recycled header or tab view is replaced by a fresh item layout,
                // so the shared top views are never filled as work rows.
                convertView = LayoutInflater.from(activity).inflate(R.layout.gc_work_list_item, null);
            }

            ImageView imageCost = (ImageView) ViewFinder.findView(convertView, R.id.img_cost);
            ImageView dete = (ImageView) ViewFinder.findView(convertView, R.id.work_delete);
            ImageView worklabel_card = (ImageView) ViewFinder.findView(convertView, R.id.iv_worklabel_card);
            // Set visible on each bind, since every state branch below gives the label a drawable.
            worklabel_card.setVisibility(View.VISIBLE);
            RelativeLayout relativeImage = (RelativeLayout) ViewFinder.findView(convertView, R.id.rl_pic);
            TextView timeText = (TextView) ViewFinder.findView(convertView, R.id.frdtimelineTime);
            TextView contentText = (TextView) ViewFinder.findView(convertView, R.id.label);
            TextView praiseCount = (TextView) ViewFinder.findView(convertView, R.id.tv_zan_member);
            SimpleDraweeView headImage = (SimpleDraweeView) ViewFinder.findView(convertView, R.id.frdtimeline_image);
            TextView commentText = (TextView) ViewFinder.findView(convertView, R.id.frdtimeline_comment);
            TextView timeline_coverText = (TextView) ViewFinder.findView(convertView, R.id.frdtimeline_cover);
            LinearLayout.LayoutParams linearParse = (LinearLayout.LayoutParams) relativeImage.getLayoutParams();
            ImageView praiseIcon = (ImageView) ViewFinder.findView(convertView, R.id.iv_zan_icon);
            LinearLayout praiseLayout = (LinearLayout) ViewFinder.findView(convertView, R.id.home_zan_number);
            // The picture area becomes screenWidth by screenWidth pixels, for example 1080 x 1080
            // on a 1080-wide screen, before the image loads.
            linearParse.height = fragment.screenWidth;
            linearParse.width = fragment.screenWidth;
            relativeImage.setLayoutParams(linearParse);
            WorkBean bean = items.get(position);
            if (bean != null) {
                // The file URL gets a resize query that, as written, asks for a 600x600 thumbnail
                // center-cropped to 400x400.
                headImage.setImageURI(Uri.parse(bean.getFile_url()+"?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
                timeText.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));
                // is_praise "0" shows the default icon; any other value shows the active one.
                if (bean.getIs_praise().equals("0")) {
                    praiseIcon.setImageResource(R.drawable.gc_zan_default);
                } else {
                    praiseIcon.setImageResource(R.drawable.gc_zan_active);
                }
                contentText.setText(bean.getNews_content());
                commentText.setText(bean.getComment_count() + "");
                praiseCount.setText(bean.getPraise_count() + "");
                timeline_coverText.setText(bean.getCollect_count());
                // State picks the label: "0", "1" and "2" each have their own drawable, and any
                // other value gets the no-label drawable.
                if (bean.getState().equals("0")) {
                    worklabel_card.setBackgroundResource(R.drawable.gc_work_delete);
                } else if (bean.getState().equals("1")) {
                    worklabel_card.setBackgroundResource(R.drawable.gc_card_remaind);
                } else if (bean.getState().equals("2")) {
                    worklabel_card.setBackgroundResource(R.drawable.worklabel_cost);
                } else {
                    worklabel_card.setBackgroundResource(R.drawable.gc_work_arrange_nolabel);
                }
                // A recycled row left scrolled sideways is put back at x 0.
                if (convertView.getScrollX() != 0) {
                    convertView.scrollTo(0, 0);
                }
                if (convertView.getScrollX() != 0) {
                    convertView.scrollTo(0, 0);
                }
                praiseLayout.setOnClickListener(new WorkPraiseListener(this, bean, praiseIcon, praiseCount));
                // The row position goes with the work, so the fragment later receives which row
                // the work sits on.
                dete.setOnClickListener(new WorkDeleteListener(this, bean, position));
                convertView.setOnClickListener(new WorkDetailListener(this, bean));
            }
        }
        return convertView;
    }

}
