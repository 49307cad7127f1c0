/*
 * Opens DetailPageActivity for a favourited post. It copies the ShouCangBean's fields into a new
 * HomeDataDetailBean and passes that as the "homeBean" extra, using the adapter's activity as
 * context.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ShouCangBean;

class DetailClickListener
        implements android.view.View.OnClickListener {

    private final ShouCangBean bean;
    final FavoriteAdapter adapter;

    DetailClickListener(FavoriteAdapter adapter, ShouCangBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        HomeDataDetailBean detailBean = new HomeDataDetailBean();
        detailBean.setId(bean.getId());
        detailBean.setNews_content(bean.getNews_content());
        detailBean.setFile_url(bean.getFile_url());
        detailBean.setCreate_time(bean.getCreate_date());
        // This overwrites the id set from bean.getId() above, so the detail bean carries the news
        // id parsed to an int ("37" becomes 37). A non-numeric news_id throws
        // NumberFormatException before the screen opens.
        detailBean.setId(Integer.parseInt(bean.getNews_id()));
        detailBean.setUser_id(bean.getCol_user_id());
        detailBean.setUser_name(bean.getCol_user_name());
        // The praise count and attention flag are handed to the detail bean's setters as strings,
        // built with String.valueOf.
        detailBean.setPraise_count((new StringBuilder(String.valueOf(bean.getPraise_count()))).toString());
        detailBean.setComment_count(bean.getComment_count());
        detailBean.setPic_url(bean.getPic_url());
        detailBean.setIs_praise(bean.getIs_praise());
        detailBean.setIs_attention((new StringBuilder(String.valueOf(bean.getIs_attention()))).toString());
        Intent intent = new Intent();
        intent.setClass(adapter.personalActivity, DetailPageActivity.class);
        intent.putExtra("homeBean", detailBean);
        adapter.personalActivity.startActivity(intent);
    }

}
