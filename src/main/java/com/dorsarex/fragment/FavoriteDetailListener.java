/*
 * Click on a collected item: copies its fields into a new HomeDataDetailBean and starts
 * DetailPageActivity with it as the "homeBean" extra. Counts and the attention flag are turned
 * into strings with + "" along the way.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.log.LogUtils;

class FavoriteDetailListener implements View.OnClickListener {

    final CollectionListAdapter owner;
    private final ShouCangBean bean;

    FavoriteDetailListener(CollectionListAdapter owner, ShouCangBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HomeDataDetailBean bean2 = new HomeDataDetailBean();
        bean2.setId(bean.getId());
        bean2.setNews_content(bean.getNews_content());
        bean2.setFile_url(bean.getFile_url());
        bean2.setCreate_time(bean.getCreate_date());
        // This setId replaces the one above, so the detail page gets the parsed news_id and not
        // the collection record id; a non-numeric news_id throws NumberFormatException.
        bean2.setId(Integer.parseInt(bean.getNews_id()));
        bean2.setUser_id(bean.getCol_user_id());
        LogUtils.debug("--->>", "传输id" + bean);

        bean2.setUser_name(bean.getCol_user_name());
        bean2.setPraise_count(bean.getPraise_count() + "");
        bean2.setComment_count(bean.getComment_count());
        bean2.setPic_url(bean.getPic_url());
        bean2.setIs_praise(bean.getIs_praise());
        bean2.setIs_attention(bean.getIs_attention() + "");
        // Every item opened from here is marked collected with "1", whatever the source bean
        // holds.
        bean2.setIs_collect("1");
        bean2.setCurrenttime(bean.getCurrenttime());
        bean2.setFile_urls(bean.getFile_urls());
        Intent i = new Intent();
        i.setClass(owner.fragment.getActivity(), DetailPageActivity.class);
        i.putExtra("homeBean", bean2);
        owner.fragment.getActivity().startActivity(i);
    }
}
