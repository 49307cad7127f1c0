/*
 * Copies a collected item's fields into a HomeDataDetailBean and starts DetailPageActivity with it
 * as the "homeBean" extra. CollectAdapter attaches this listener to the whole post row.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.log.LogUtils;

/**
 * Opens the detail page of a collected item.
 */
class CollectDetailClickListener implements View.OnClickListener {
	private final ShouCangBean bean;
	final CollectAdapter owner;

	CollectDetailClickListener(CollectAdapter collectAdapter,
			ShouCangBean homePageBean) {
		this.owner = collectAdapter;
		this.bean = homePageBean;
	}

	@Override
	public void onClick(View v) {
		HomeDataDetailBean detailBean = new HomeDataDetailBean();
		detailBean.setId(this.bean.getId());
		detailBean.setNews_content(this.bean.getNews_content());
		detailBean.setFile_url(this.bean.getFile_url());
		detailBean.setCreate_time(this.bean.getCreate_date());
		// news_id must be a decimal integer string, or Integer.parseInt throws
		// NumberFormatException inside the click.
		detailBean.setId(Integer.parseInt(this.bean.getNews_id()));
		// The detail page gets col_user_id and col_user_name as its user, the same id that the
		// profile and follow listeners use for this item.
		detailBean.setUser_id(this.bean.getCol_user_id());
		LogUtils.debug("--->>", "传输id" + this.bean.getCol_user_id());
		detailBean.setUser_name(this.bean.getCol_user_name());
		// praise_count and is_attention are converted with String.valueOf to fit the detail bean's
		// setters.
		detailBean.setPraise_count(String
				.valueOf(this.bean.getPraise_count()));
		detailBean.setComment_count(this.bean.getComment_count());
		detailBean.setPic_url(this.bean.getPic_url());
		detailBean.setIs_praise(this.bean.getIs_praise());
		detailBean.setIs_attention(String.valueOf(this.bean
				.getIs_attention()));
		// is_collect is set to "1" for every item opened from this list, whatever the bean holds.
		detailBean.setIs_collect("1");
		Intent intent = new Intent();
		intent.setClass(this.owner.fragment.getActivity(),
				DetailPageActivity.class);
		intent.putExtra("homeBean", detailBean);
		this.owner.fragment.getActivity().startActivity(intent);
	}
}
