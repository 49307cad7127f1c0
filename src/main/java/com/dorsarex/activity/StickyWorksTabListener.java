package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;

/**
 * 作品页面 标签 监听器
 * 用于当点击作品标签时切换显示标签内容并更新UI
 */
class StickyWorksTabListener implements View.OnClickListener {

    final PersonalNewActivity activity;  // Activity实例

    /**
     * 构造函数，初始化 Activity 实例
     * @param activity 传入的PersonalNewActivity实例
     */
    StickyWorksTabListener(final PersonalNewActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件回调方法
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // currentTab is set first, so any later pull gesture on the list takes the works branch of
        // PersonalNewPullRefreshListener.
        activity.currentTab = "works";  // 设置当前标签为"作品"

        // 根据是否还有更多数据启用或禁用上拉加载更多功能
        if (activity.isLoadingNews)
            activity.listView.setPullLoadEnabled(true);
        else
            activity.listView.setPullLoadEnabled(false);

        // 设置UI元素的可见性和颜色
        activity.workIconHeader.setVisibility(View.GONE);  // 隐藏作品标题图标
        // Unlike the other tab listeners, the works tab hides workIconHeader and shows
        // extraIconHeader in its place.
        activity.extraIconHeader.setVisibility(View.VISIBLE);  // 显示额外图标
        activity.concernIconHeader.setVisibility(View.GONE);  // 隐藏收藏标题图标
        activity.fansIconHeader.setVisibility(View.GONE);  // 隐藏粉丝标题图标
        activity.concernIconView.setVisibility(View.GONE);  // 隐藏关注视图图标
        // workIconView is the only one of the four view icons left visible.
        activity.workIconView.setVisibility(View.VISIBLE);  // 显示作品视图图标
        activity.favoriteIconView.setVisibility(View.GONE);  // 隐藏收藏视图图标
        activity.fansIconView.setVisibility(View.GONE);  // 隐藏粉丝视图图标

        // 设置标签颜色和样式
        activity.fansCount.setTextColor(activity.getResources().getColor(2131099804));
        // Every text tied to works gets the colour resource 2131099803, and every other tab's text
        // gets 2131099804, marking works as the selected tab.
        activity.workCount.setTextColor(activity.getResources().getColor(2131099803));
        activity.concernCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.workTabCount.setTextColor(activity.getResources().getColor(2131099803));
        activity.concernTabCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.favoriteTabCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.fansTabCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.favoriteCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.fansCountTab.setTextColor(activity.getResources().getColor(2131099804));
        activity.workCountTab.setTextColor(activity.getResources().getColor(2131099803));
        activity.concernCountTab.setTextColor(activity.getResources().getColor(2131099804));
        activity.favoriteCountHeader.setTextColor(activity.getResources().getColor(2131099804));
        activity.fansCountHeader.setTextColor(activity.getResources().getColor(2131099804));
        activity.workCountHeader.setTextColor(activity.getResources().getColor(2131099803));
        activity.concernCountHeader.setTextColor(activity.getResources().getColor(2131099804));
        activity.favoriteCountTab.setTextColor(activity.getResources().getColor(2131099804));

        // 判断是否需要重新加载作品数据
        boolean n = (activity.works != null);
        // A list of size 2 or less holds only the two placeholders. Because y already includes n,
        // the load runs when works is null or has at most two items. Example: size 2 gives y
        // false, so loadNews is called. Size 5 skips the load and shows the cached rows.
        boolean y = n && activity.works.size() > 2;

        // 如果作品数据不满足加载条件，则加载新的作品
        if (!(n & y))
            activity.loadNews();

        // 更新ListView适配器并滚动到指定位置
        activity.listView.setAdapter(activity.workAdapter);
        // getRefreshableView() returns the inner ListView so the scroll position can be set.
        ListView lv = (ListView) activity.listView.getRefreshableView();
        // Position 2 is the first data row after the two header positions. It is placed 50 dp,
        // converted to pixels, below the top of the list.
        lv.setSelectionFromTop(2, DimenUtils.dipToPx(activity, 50.0F));

        // The stored scroll position and offset are cleared because the list was just positioned
        // explicitly above.
        activity.savedTop = 0;
        activity.savedPosition = 0;

        // 通知适配器数据变化
        activity.workAdapter.notifyDataSetChanged();
    }
}
