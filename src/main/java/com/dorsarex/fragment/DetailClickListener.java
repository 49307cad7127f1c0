/*
 * Opens DetailPageActivity for one of the user's own works. onClick copies the WorkBean's fields
 * into a new HomeDataDetailBean, which is the type the detail screen receives under the "homeBean"
 * extra, and then starts the activity from the adapter's fragment.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.WorkBean;

class DetailClickListener implements View.OnClickListener {
    final MyWorkListAdapter adapter;
    private final WorkBean bean;

    DetailClickListener(MyWorkListAdapter adapter, WorkBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HomeDataDetailBean homeBean = new HomeDataDetailBean();
        // The WorkBean id is a string that is parsed to int here, so a non-numeric id throws
        // NumberFormatException before the screen opens.
        homeBean.setId(Integer.parseInt(bean.getId()));
        homeBean.setNews_content(bean.getNews_content());
        homeBean.setFile_url(bean.getFile_url());
        homeBean.setCreate_time(bean.getCreate_time());
        homeBean.setId(Integer.parseInt(bean.getId()));
        homeBean.setUser_id(bean.getUser_id());
        homeBean.setUser_name(bean.getUser_name());
        // Appending "" turns the count into its text form, so 12 becomes "12".
        homeBean.setPraise_count(bean.getPraise_count()+"");
        homeBean.setComment_count(bean.getComment_count());
        homeBean.setPic_url(bean.getPic_url());
        homeBean.setIs_praise(bean.getIs_praise());
        homeBean.setIs_attention(bean.getIs_attention());
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.getActivity(), DetailPageActivity.class);
        // putExtra accepts the bean only because HomeDataDetailBean is Serializable or Parcelable.
        intent.putExtra("homeBean", homeBean);
        // Uses the fragment's activity, so the fragment must still be attached when the tap
        // arrives.
        adapter.fragment.getActivity().startActivity(intent);

    }
}
