/*
 * Adapter for the fans list in which positions 0 and 1 are not fans but the fragment's shared
 * header and tab views. Items is indexed by list position, so entries 0 and 1 stand for those rows
 * and fans start at index 2. Rows from 2 on are inflated or recycled, filled from a FansBean and
 * given fresh listeners: FanFollowListener on the follow button and FanProfileListener on the
 * whole row. Binding the tab row also shows or hides the fragment's footer.
 */
package com.dorsarex.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.FansBean;

class FansListAdapter extends BaseListAdapter<FansBean> {

    final MyFragment fragment;  // for accessing outer class's fields

    public FansListAdapter(MyFragment owner, Activity activity) {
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
            // The footer shows only while there is no fan past the two top rows: size 2 shows it,
            // size 3 (one fan) hides it, and a null list shows it.
            if (items != null && items.size() > 2) {
                fragment.footerLayout.setVisibility(View.GONE);
            } else {
                fragment.footerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            //对adapter的优化
            if (convertView == null || convertView.equals(fragment.headerView) || convertView.equals(fragment.tabsView)) {
                // A null view or a recycled header or tab view must not be filled as a fan row, so
                // each of them is replaced by a fresh item layout.
                convertView = LayoutInflater.from(activity).inflate(R.layout.gc_item_fanslist, null);
            }
            TextView  userName = (TextView) ViewFinder.findView(convertView, R.id.nickname);
            TextView  label = (TextView) ViewFinder.findView(convertView, R.id.label);
            TextView fansFollow = (TextView) ViewFinder.findView(convertView, R.id.fanfollow);
            SimpleDraweeView headImage = (SimpleDraweeView) ViewFinder.findView(convertView, R.id.head_image);
            TextView timeText = (TextView) ViewFinder.findView(convertView, R.id.frdtimelineTime);
            FansBean bean = items.get(position);
            if (bean != null) {
                headImage.setImageURI(Uri.parse(bean.getPic_url()+"?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
                userName.setText(bean.getAuser_name());
                label.setText(bean.getLabel());
                timeText.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));
                // is_attention 0 shows the plus-follow background and 1 the mutual one; other
                // values set none here, and a non-numeric value throws NumberFormatException.
                if (Integer.parseInt(bean.getIs_attention()) == 0) {
                    fansFollow.setBackgroundResource(R.drawable.gc_plus_follow);
                } else if (Integer.parseInt(bean.getIs_attention()) == 1) {
                    fansFollow.setBackgroundResource(R.drawable.gc_mutual_attention);
                }
                fansFollow.setOnClickListener(new FanFollowListener(this, bean));
                // A recycled row left scrolled sideways is put back at x 0.
                if (convertView.getScrollX() != 0) {
                    convertView.scrollTo(0, 0);
                }
                convertView.setOnClickListener(new FanProfileListener(this, bean));
            }
        }
        return convertView;
    }
}
