/*
 * Handles a tap on MyFragment's collected tab by reading and writing that fragment's
 * package-visible fields directly. While worksPage is 1, it first appends every locally stored
 * ShouCangBean row to collectList, requests the list when the network is up, and sets worksPage to
 * 2 so later taps skip this seeding. On every tap it sets pull-to-load from hasMoreCollects and
 * marks listTab as "collection". It then highlights the tab, installs collectAdapter scrolled to
 * row 2 at 50dp, resets the offsets and redraws.
 */
package com.dorsarex.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.util.NetworkUtils;

import java.util.List;

/**
 * 点击已收藏页面
 *
 */
class CollectionTabClickListener implements View.OnClickListener {
	final MyFragment fragment;

	CollectionTabClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View view) {
		
		// 获取已收藏条目
		if (fragment.worksPage == 1) {
				// Each row's file URL is logged with the row count, and the whole result is
				// appended to collectList. A null or empty result adds nothing.
				List<ShouCangBean> collect_list = fragment.database.findAll(ShouCangBean.class);// 数据库
				if (collect_list != null && collect_list.size() > 0
						) {
					for (int i = 0; i < collect_list.size(); i++) {
						collect_list.get(i).getFile_url();
						LogUtils.debug("devuser", "收藏个数："+collect_list.size()+collect_list.get(i).getFile_url());
					}
					fragment.collectList.addAll(collect_list);// 添加数据库中的数据
				}
	
			if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
				fragment.loadCollectList();
			}
			fragment.worksPage = 2;
		}
			
		if (fragment.hasMoreCollects) {
			fragment.pullToRefreshList.setPullLoadEnabled(true);
		} else {
			fragment.pullToRefreshList.setPullLoadEnabled(false);
		}

		/**
		 * 加载收集列表
		 */
		fragment.listTab = "collection";
		// This check runs after any database rows were added. For example, three stored rows
		// already make the size above two, so no second request is made here.
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
				&& !(fragment.collectList != null && fragment.collectList.size() > 2)) {
			fragment.loadCollectList();
		}
		
		// 设置已收藏选中颜色
		fragment.showCollectTab();
		// 配置内容控件
		fragment.pullToRefreshList.setAdapter(fragment.collectAdapter);

		((ListView) fragment.pullToRefreshList.getRefreshableView())
				.setSelectionFromTop(2,
						DimenUtils.dipToPx(fragment.getActivity(), 50.0F));
		// worksOffset goes back to 0 while collectOffset is set to 2, before the adapter is told
		// to redraw with the current collectList.
		fragment.worksOffset = 0;
		fragment.collectOffset = 2;
		fragment.collectAdapter.notifyDataSetChanged();
	}
}
