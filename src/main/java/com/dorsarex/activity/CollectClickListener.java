/*
 * Handles a tap on a work row's collect icon. It stores the item id on the owning
 * PersonalNewActivity and calls collectNews(). Only if the activity's unusedText2 then reads
 * "true" does it flip the bean's is_collect, move its collect count by one, and update the icon
 * and count views. The two icon resources are the same ones WorkAdapter2 picks for each is_collect
 * value, so a later rebind shows the same state.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.entity.WorkBean;

class CollectClickListener
        implements android.view.View.OnClickListener {

    private final ImageView collectIcon;

    private final WorkBean bean;
    private final TextView collectCount;
    final WorkAdapter2 adapter;

    CollectClickListener(WorkAdapter2 adapter, WorkBean bean, TextView collectCount, ImageView collectIcon) {
        this.adapter = adapter;

        this.bean = bean;
        this.collectCount = collectCount;
        this.collectIcon = collectIcon;
    }

    @Override
    public void onClick(View view) {
        //点击收藏
        adapter.personalActivity.newsId = bean.getId();
        // Any is_collect value other than "0" counts as collected and takes the un-collect branch.
        if (bean.getIs_collect().equals("0")) {
            adapter.personalActivity.collectNews();

            // unusedText2 is reset to an empty string afterwards, so a later click changes the row
            // only if the flag reads "true" again.
            if (adapter.personalActivity.unusedText2.equals("true")) {
                bean.setIs_collect("1");
                // collect_count is stored as a string, so it is parsed, incremented and written
                // back: "4" becomes "5". A non-numeric count throws NumberFormatException.
                bean.setCollect_count(String.valueOf(Integer.parseInt(bean.getCollect_count())+1));
                collectCount.setText(new StringBuilder(String.valueOf(bean.getCollect_count())).toString());
                collectIcon.setBackgroundResource(2130837719);
                adapter.personalActivity.collectType = "1";
                adapter.personalActivity.unusedText2 = "";
            }
        } else {
            adapter.personalActivity.collectNews();
            if (adapter.personalActivity.unusedText2.equals("true")) {

                bean.setIs_collect("0");
                bean.setCollect_count(String.valueOf(Integer.parseInt(bean.getCollect_count())-1));
                collectIcon.setBackgroundResource(2130837720);
                collectCount.setText(new StringBuilder(String.valueOf(bean.getCollect_count())).toString());
                adapter.personalActivity.collectType = "0";
                adapter.personalActivity.unusedText2 = "";
            }
        }
    }

}
