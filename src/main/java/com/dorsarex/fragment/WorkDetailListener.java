/*
 * Row click on one of the user's works: builds a HomeDataDetailBean from the WorkBean's fields and
 * starts DetailPageActivity with it as the "homeBean" extra.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.WorkBean;

class WorkDetailListener implements View.OnClickListener {

    final WorkListAdapter adapter;
    private final WorkBean bean;

    WorkDetailListener(WorkListAdapter adapter, WorkBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only state "0" opens the page; state "1", "2" or any other value makes the click do
        // nothing.
        if (bean.getState().equals("0")){
            HomeDataDetailBean bean2 = new HomeDataDetailBean();
            // The id string is parsed to an int; a non-numeric id throws NumberFormatException
            // before any activity starts, and the second setId below stores the same value again.
            bean2.setId(Integer.parseInt(bean.getId()));
            bean2.setNews_content(bean.getNews_content());
            bean2.setFile_url(bean.getFile_url());
            bean2.setCreate_time(bean.getCreate_time());
            bean2.setId(Integer.parseInt(bean.getId()));
            bean2.setUser_id(bean.getUser_id());
            bean2.setUser_name(bean.getUser_name());
            bean2.setPraise_count(bean.getPraise_count() + "");
            bean2.setComment_count(bean.getComment_count());
            bean2.setPic_url(bean.getPic_url());
            bean2.setIs_praise(bean.getIs_praise());
            bean2.setIs_attention(bean.getIs_attention());
            bean2.setIs_collect(bean.getIs_collect());
            bean2.setFile_urls(bean.getFile_urls());
            bean2.setCurrenttime(bean.getCurrenttime());
            Intent i = new Intent();
            i.setClass(adapter.fragment.getActivity(), DetailPageActivity.class);
            i.putExtra("homeBean", bean2);
            adapter.fragment.getActivity().startActivity(i);
        }

    }
}
