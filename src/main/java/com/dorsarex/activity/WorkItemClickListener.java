/*
 * Opens DetailPageActivity for a clicked work card. It copies the WorkBean's id, content, file
 * urls, time, author, counts, picture, and praise, attention and collect flags into a new
 * HomeDataDetailBean, then passes it under the "homeBean" extra.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.WorkBean;

class WorkItemClickListener implements View.OnClickListener {
	private final WorkBean workBean;
	final WorkAdapter adapter;
	WorkItemClickListener(WorkAdapter workAdapter, WorkBean workBean) {
		this.adapter = workAdapter;
		this.workBean = workBean;
	}

	@Override
	public void onClick(View view) {
		HomeDataDetailBean detailBean = new HomeDataDetailBean();
		// The id must be a numeric string; otherwise parseInt throws NumberFormatException.
		detailBean.setId(Integer.parseInt(this.workBean.getId()));
		detailBean.setNews_content(this.workBean
				.getNews_content());
		detailBean.setFile_url(this.workBean.getFile_url());
		detailBean.setCreate_time(this.workBean.getCreate_time());
		detailBean.setId(Integer.parseInt(this.workBean.getId()));
		detailBean.setUser_id(this.workBean.getUser_id());
		detailBean.setUser_name(this.workBean.getUser_name());
		// The praise count is turned into a String by concatenation, while the comment count is
		// passed as its getter returns it.
		detailBean.setPraise_count(this.workBean
				.getPraise_count() + "");
		detailBean.setComment_count(this.workBean
				.getComment_count());
		detailBean.setPic_url(this.workBean.getPic_url());
		detailBean.setIs_praise(this.workBean.getIs_praise());
		detailBean.setIs_attention(this.workBean
				.getIs_attention());
		detailBean.setIs_collect(this.workBean.getIs_collect());
		detailBean.setFile_urls(this.workBean.getFile_urls());
		Intent intent = new Intent();
		intent.setClass(this.adapter.personalActivity, DetailPageActivity.class);
		intent.putExtra("homeBean", detailBean);
		this.adapter.personalActivity.startActivity(intent);
	}
}
