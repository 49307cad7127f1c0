/*
 * Opens the detail page for one work item. On click it copies the bound WorkBean's fields into a
 * new HomeDataDetailBean, the type the detail screen reads. It then starts DetailPageActivity with
 * that bean under the "homeBean" extra, using the adapter's personalActivity as the context.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.WorkBean;

class WorkClickListener implements View.OnClickListener {

    private final WorkBean workBean;
    final WorkAdapter2 owner;

    WorkClickListener(final WorkAdapter2 owner, final WorkBean workBean) {
        this.owner = owner;
        this.workBean = workBean;
    }

    @Override
    public void onClick(View view) {
        HomeDataDetailBean item = new HomeDataDetailBean();

        // The id arrives as a string and is parsed here, so a non-numeric or null id throws
        // NumberFormatException on click.
        item.setId(Integer.parseInt(workBean.getId()));
        item.setNews_content(workBean.getNews_content());
        item.setFile_url(workBean.getFile_url());
        item.setCreate_time(workBean.getCreate_time());
        item.setId(Integer.parseInt(workBean.getId()));
        item.setUser_id(workBean.getUser_id());
        item.setUser_name(workBean.getUser_name());
        // Appending an empty string turns the praise count into its text form; for example, 12
        // becomes "12".
        item.setPraise_count(workBean.getPraise_count() + "");
        item.setComment_count(workBean.getComment_count());
        item.setPic_url(workBean.getPic_url());
        item.setIs_praise(workBean.getIs_praise());
        item.setIs_attention(workBean.getIs_attention());
        item.setIs_collect(workBean.getIs_collect());
        item.setFile_urls(workBean.getFile_urls());
        Intent intent = new Intent();
        intent.setClass(owner.personalActivity, DetailPageActivity.class);
        // Passing the bean as an Intent extra requires HomeDataDetailBean to be Serializable or
        // Parcelable.
        intent.putExtra("homeBean", item);
        owner.personalActivity.startActivity(intent);
    }
}
