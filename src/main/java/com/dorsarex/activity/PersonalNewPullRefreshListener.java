/*
 * Routes pull gestures on the shared list to the tab named by currentTab, which the tab listeners
 * set. Pull-down resets that tab's page to 1 and sends a uiHandler message: 1 for works, 2 for
 * collection, 3 for concern and 4 for fans. Pull-up increments the page and calls the matching
 * loader directly. The list callbacks step the page back if that load fails or comes back empty.
 * Any other currentTab value is ignored.
 */
package com.dorsarex.activity;

import android.util.Log;
import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

// 内部类 PersonalNewPullRefreshListener，实现刷新监听接口，用于处理下拉刷新和上拉加载
class PersonalNewPullRefreshListener implements com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener<ListView> {

	final PersonalNewActivity activity;  // 注入的外部 Activity 实例

	PersonalNewPullRefreshListener(final PersonalNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 当用户下拉刷新时触发
		if (activity.currentTab.equals("concern")) {
			// 如果是“关注”页面
			activity.concernPage = 1;  // 重置关注页面的页码为 1
			// Message codes map one-to-one to tabs, so changing a code here means changing what
			// the handler does for that code.
			activity.uiHandler.sendEmptyMessage(3);  // 发送空消息到 uiHandler，用于刷新关注内容
		} else if (activity.currentTab.equals("fans")) {
			// 如果是“粉丝”页面
			activity.fansPage = 1;  // 重置粉丝页面的页码为 1
			activity.uiHandler.sendEmptyMessage(4);  // 发送空消息到 uiHandler，用于刷新粉丝内容
		} else if (activity.currentTab.equals("works")) {
			// 如果是“作品”页面
			activity.newsPage = 1;  // 重置作品页面的页码为 1
			activity.uiHandler.sendEmptyMessage(1);  // 发送空消息到 uiHandler，用于刷新作品内容
		} else if (activity.currentTab.equals("collection")) {
			// 如果是“收藏”页面
			activity.collectPage = 1;  // 重置收藏页面的页码为 1
			activity.uiHandler.sendEmptyMessage(2);  // 发送空消息到 uiHandler，用于刷新收藏内容
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 当用户上拉加载更多时触发
		if (activity.currentTab.equals("concern")) {
			// 如果是“关注”页面
			activity.concernPage++;  // 页码加 1
			// The page is raised before the load, so the loader requests the next page. Example:
			// concernPage 1 becomes 2, and page 2 is requested.
			activity.loadAttentions();  // 加载更多的关注内容
		} else if (activity.currentTab.equals("fans")) {
			// 如果是“粉丝”页面
			activity.fansPage++;  // 页码加 1
			activity.loadFollowers();  // 加载更多的粉丝内容
			// Only the fans, works and collection branches log. The concern branch does not.
			Log.e("dev:刷新", "fans刷新");  // 输出日志，表示正在刷新粉丝页面
		} else if (activity.currentTab.equals("works")) {
			// 如果是“作品”页面
			activity.newsPage++;  // 页码加 1
			activity.loadNews();  // 加载更多的作品内容
			Log.e("dev:刷新", "works刷新");  // 输出日志，表示正在刷新作品页面
		} else if (activity.currentTab.equals("collection")) {
			// 如果是“收藏”页面
			activity.collectPage++;  // 页码加 1
			activity.loadFavoritesPage();  // 加载更多的收藏内容
			Log.e("dev:刷新", "collection刷新");  // 输出日志，表示正在刷新收藏页面
		}
	}
}
