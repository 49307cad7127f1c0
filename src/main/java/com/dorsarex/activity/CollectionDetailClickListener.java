/*
 * Opens DetailPageActivity for a collected item by copying the ShouCangBean's fields into a new
 * HomeDataDetailBean and passing that as the "homeBean" extra.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ShouCangBean;

class CollectionDetailClickListener implements View.OnClickListener {

	final CollectionAdapter adapter;
	private final ShouCangBean bean;

	CollectionDetailClickListener(CollectionAdapter collectionadapter,
			ShouCangBean collectbean) {
		this.adapter = collectionadapter;
		bean = collectbean;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		HomeDataDetailBean homedatadetailbean = new HomeDataDetailBean();
		// This id is replaced a few lines later by the parsed news id, so the detail page receives
		// the news id.
		homedatadetailbean.setId(bean.getId());
		homedatadetailbean.setNews_content(bean.getNews_content());
		homedatadetailbean.setFile_url(bean.getFile_url());
		homedatadetailbean.setCreate_time(bean.getCreate_date());
		// A news id that is not a number throws NumberFormatException here, before any activity
		// starts.
		homedatadetailbean.setId(Integer.parseInt(bean.getNews_id()));
		homedatadetailbean.setUser_id(bean.getCol_user_id());
		homedatadetailbean.setUser_name(bean.getCol_user_name());
		// The count and attention values are passed through String.valueOf, so the detail bean
		// receives them as text.
		homedatadetailbean.setPraise_count(String.valueOf(bean.getPraise_count()));
		homedatadetailbean.setComment_count(bean.getComment_count());
		homedatadetailbean.setPic_url(bean.getPic_url());
		homedatadetailbean.setIs_praise(bean.getIs_praise());
		homedatadetailbean.setIs_attention(String.valueOf(bean.getIs_attention()));
		homedatadetailbean.setFile_urls(bean.getFile_urls());
		// The collect flag is set to "1" directly rather than copied from the bean.
		homedatadetailbean.setIs_collect("1");
		intent.setClass(adapter.activity, DetailPageActivity.class);
		intent.putExtra("homeBean", homedatadetailbean);
		adapter.activity.startActivity(intent);
	}
}
