/*
 * Handles a tap on MyFragment's works tab by writing that fragment's fields. It sets listTab to
 * "works", sets pull-to-load from hasMoreWorks and highlights the tab. When online with two or
 * fewer works listed, it loads biz news. It then installs worksAdapter scrolled to row 2 at 50dp,
 * zeroes both offsets and redraws.
 */
package com.dorsarex.fragment;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.framework.util.NetworkUtils;

/**
 * 点击已上传页面
 */
class WorksTabClickListener implements View.OnClickListener {

	final MyFragment fragment;

	WorksTabClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		fragment.listTab = "works";

		if (fragment.hasMoreWorks) {
			fragment.pullToRefreshList.setPullLoadEnabled(true);
		} else {
			fragment.pullToRefreshList.setPullLoadEnabled(false);
		}

		// 设置已经上传选中颜色
		fragment.showWorksTab();

		/**
		 * 获取已上传列表
		 */
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())
				&& !(fragment.worksList != null && fragment.worksList.size() > 2)) {
			// Skipped when offline or once more than two works are listed; for example, a list of
			// three reuses the loaded items.
			fragment.loadBizNews();
		}

		// 配置内容控件
		fragment.pullToRefreshList.setAdapter(fragment.worksAdapter);
		((ListView) fragment.pullToRefreshList.getRefreshableView())
				.setSelectionFromTop(2,
						DimenUtils.dipToPx(fragment.getActivity(), 50.0F));
		// 重置偏移量
		fragment.worksOffset = 0;
		// Both offsets return to 0 whenever this tab is chosen.
		fragment.collectOffset = 0;

		fragment.worksAdapter.notifyDataSetChanged();

	}
}
