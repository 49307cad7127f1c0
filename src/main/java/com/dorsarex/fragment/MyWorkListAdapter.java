/*
 * Builds the rows of the user's own-works list in MyselfFragment. Positions 0 and 1 return header
 * views owned by the fragment. From position 2 onward, each row is a work card filled from the
 * WorkBean at that same index in items, so getView never reads entries 0 and 1. Each card gets a
 * PraiseClickListener, a DeleteClickListener and a DetailClickListener, and all three reach the
 * fragment through this adapter. Binding a card also writes the fragment's currentIsPraise and
 * praiseStatus.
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

class MyWorkListAdapter extends BaseListAdapter<WorkBean> {

    /**
     * Package-visible so the item listeners can reach the fragment's shared fields and request
     * methods.
     */
    final MyselfFragment fragment;


    public MyWorkListAdapter(MyselfFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Header rows use the fragment's single view instances instead of the recycled
        // convertView.
        if (position == 0) {
            convertView = fragment.topHeaderView;
        }else if(position == 1){
            convertView = fragment.tabHeaderView;
            // The tip layout is looked up again on every bind of row 1 and stored on the fragment.
            fragment.headerLayout = (LinearLayout) fragment.tabHeaderView.findViewById(R.id.myselft_no_work_tip);
            // The no-work tip is hidden only when items has more than two entries. For example,
            // size 2 shows the tip and size 3 hides it.
            if(items!=null & items.size()>2){
                fragment.headerLayout.setVisibility(View.GONE);
            }else{
                fragment.headerLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // A recycled header cannot serve as a card, so a new card is inflated when convertView
            // is null or is either header.
            if (convertView == null || convertView.equals(fragment.topHeaderView) || convertView.equals(fragment.tabHeaderView)) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.mywork_item, null);
            }

            ImageView shareView = (ImageView) ViewFinder.findView(convertView, R.id.work_share);
            ImageView deleteView = (ImageView) ViewFinder.findView(convertView, R.id.work_delete);
            ImageView stateView = (ImageView) ViewFinder.findView(convertView, R.id.work_state);
            stateView.setVisibility(View.VISIBLE);
            RelativeLayout pictureLayout = (RelativeLayout) ViewFinder.findView(convertView, R.id.work_picture_layout);
            TextView timeView = (TextView) ViewFinder.findView(convertView, R.id.work_time);
            TextView contentView = (TextView) ViewFinder.findView(convertView, R.id.work_content);
            TextView praiseCountView = (TextView) ViewFinder.findView(convertView, R.id.work_name);
            SimpleDraweeView pictureView = (SimpleDraweeView) ViewFinder.findView(convertView, R.id.work_picture);
            TextView commentCountView = (TextView) ViewFinder.findView(convertView, R.id.comment_count);
            TextView collectCountView = (TextView) ViewFinder.findView(convertView, R.id.collect_count);

            // The cast holds only while the picture layout's parent in mywork_item is a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pictureLayout.getLayoutParams();
            final ImageView praiseView = (ImageView) ViewFinder.findView(convertView, R.id.work_praise);
            final LinearLayout praiseLayout = (LinearLayout) ViewFinder.findView(convertView, R.id.praise_layout);
            // The picture area is forced to a square of fragment.itemWidthPx on each side.
            params.height = fragment.itemWidthPx;
            params.width = fragment.itemWidthPx;
            pictureLayout.setLayoutParams(params);

            // The row position indexes items directly, with no offset for the two header rows.
            final WorkBean bean = (WorkBean) items.get(position);
            if (bean != null) {
                // A fixed query is appended to the file URL to request a 600x600 thumbnail cropped
                // to 400x400 at the center.
                pictureView.setImageURI(Uri.parse(bean.getFile_url() + "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
                timeView.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));
                // These fragment fields are overwritten on each bind, so they hold the last card
                // bound, not necessarily the card the user taps.
                fragment.currentIsPraise = bean.getIs_praise();
                // "0" shows the normal icon; any other value shows the active one.
                if(bean.getIs_praise().equals("0")){
                    praiseView.setImageResource(R.drawable.work_praise_normal);
                    fragment.praiseStatus = "false";
                }else{
                    praiseView.setImageResource(R.drawable.work_praise_active);
                    fragment.praiseStatus = "true";
                }
                contentView.setText(bean.getNews_content());
                // Converts the count to text, so that setText treats it as content rather than as
                // a resource id.
                commentCountView.setText(bean.getComment_count()+"");
                praiseCountView.setText(bean.getPraise_count()+"");
                collectCountView.setText(bean.getCollect_count());
                // States "0" and "1" have their own badges, and every other value gets
                // mywork_state2.
                if(bean.getState().equals("0")){
                    stateView.setBackgroundResource(R.drawable.mywork_state0);
                }else if(bean.getState().equals("1")){
                    stateView.setBackgroundResource(R.drawable.mywork_state1);
                }else{
                    stateView.setBackgroundResource(R.drawable.mywork_state2);
                }
                // Resets any horizontal scroll left on a recycled row, so the card is drawn from
                // its left edge.
                if (convertView.getScrollX() != 0) {
                    convertView.scrollTo(0, 0);
                }
                if (convertView.getScrollX() != 0) {
                    convertView.scrollTo(0, 0);
                }

                // New listeners are attached on every bind, so a recycled view acts on its current
                // WorkBean and not on the one it showed before.
                praiseLayout.setOnClickListener(new PraiseClickListener(this, bean, praiseView, praiseCountView));
                deleteView.setOnClickListener(new DeleteClickListener(this, bean));
                convertView.setOnClickListener(new DetailClickListener(this, bean));
            }
        }

        return convertView;
    }
}
