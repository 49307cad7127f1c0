package com.dorsarex.activity;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.dhutils.DimenUtils;

/**
 * 收藏标签点击监听器，用于处理用户点击收藏标签时的行为
 */
class StickyCollectionTabListener implements View.OnClickListener {

    /**
     * The list, adapters and header views changed on click all belong to this activity.
     */
    final PersonalNewActivity activity;  // 保存 PersonalNewActivity 的引用，允许在点击事件中修改 UI 和数据

    /**
     * 构造函数，初始化点击监听器并传入 PersonalNewActivity 实例
     * @param activity PersonalNewActivity 的实例，用于操作 UI 和数据
     */
    StickyCollectionTabListener(final PersonalNewActivity activity) {
        // Only kept here; all changes happen in onClick.
        this.activity = activity;  // 初始化 activity 引用
    }

    /**
     * 当用户点击收藏标签时触发
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // 如果还有更多收藏数据，启用列表的上拉加载更多功能
        if (activity.isLoadingCollect)
            activity.listView.setPullLoadEnabled(true);
        else
            activity.listView.setPullLoadEnabled(false);  // 否则禁用上拉加载更多功能

        // Set before loading so that pull events run the collection branch in
        // PersonalNewPullRefreshListener.
        activity.currentTab = "collection";  // 设置当前标识为“收藏”模式

        // 如果收藏列表只有占位项，调用加载收藏页面的方法
        boolean n = (activity.favorites != null);
        // More than 2 entries means real rows exist beyond the two header placeholders.
        boolean y = n && activity.favorites.size() > 2;

        // Loads only when the list holds nothing but the placeholders. The size call is skipped
        // when favorites is null.
        if (!(n & y)) {
            // A null favorites list also leads here, because n is then false. No network check is
            // made before loading.
            activity.loadFavoritesPage();  // 加载收藏页面
        }

        // 更新 UI，设置不同标签的颜色和可见性
        activity.workIconHeader.setVisibility(View.VISIBLE);
        // Shows or hides each header and tab icon so the header row and tab row stay in step.
        activity.extraIconHeader.setVisibility(View.GONE);
        // These header icons and the four icon views below are set on every click, so the result
        // does not depend on which tab was shown before.
        activity.concernIconHeader.setVisibility(View.GONE);
        activity.fansIconHeader.setVisibility(View.GONE);
        activity.concernIconView.setVisibility(View.VISIBLE);
        activity.workIconView.setVisibility(View.GONE);  // 隐藏作品视图图标
        activity.favoriteIconView.setVisibility(View.GONE);  // 隐藏收藏视图图标
        activity.fansIconView.setVisibility(View.GONE);  // 隐藏粉丝视图图标

        // 设置标题和标签颜色，改变标签的颜色来反映当前选中状态
        activity.fansCount.setTextColor(activity.getResources().getColor(2131099804));
        // Every count label gets one of two colors; assigning all of them clears the highlight
        // left by the previous tab.
        activity.workCount.setTextColor(activity.getResources().getColor(2131099804));
        // Of the sixteen count labels, only the four concern ones get 2131099803; the other twelve
        // get 2131099804.
        activity.concernCount.setTextColor(activity.getResources().getColor(2131099803));
        activity.workTabCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.concernTabCount.setTextColor(activity.getResources().getColor(2131099803));
        activity.favoriteTabCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.fansTabCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.favoriteCount.setTextColor(activity.getResources().getColor(2131099804));
        activity.fansCountTab.setTextColor(activity.getResources().getColor(2131099804));
        activity.workCountTab.setTextColor(activity.getResources().getColor(2131099804));
        activity.concernCountTab.setTextColor(activity.getResources().getColor(2131099803));
        activity.favoriteCountHeader.setTextColor(activity.getResources().getColor(2131099804));  // 设置收藏标题颜色
        activity.fansCountHeader.setTextColor(activity.getResources().getColor(2131099804));  // 设置粉丝标题颜色
        activity.workCountHeader.setTextColor(activity.getResources().getColor(2131099804));  // 设置作品标题颜色
        activity.concernCountHeader.setTextColor(activity.getResources().getColor(2131099803));  // 突出显示关注标题
        // This is the last label set. A label added to the layout needs a line here and in each of
        // the other Sticky tab listeners.
        activity.favoriteCountTab.setTextColor(activity.getResources().getColor(2131099804));  // 设置收藏标签颜色

        // 设置收藏列表适配器并使其显示
        activity.listView.setAdapter(activity.favoriteAdapter);  // 设置适配器
        // getRefreshableView() returns the ListView inside the pull-to-refresh wrapper, which has the
        // setSelectionFromTop call.
        ListView lv = (ListView) activity.listView.getRefreshableView();  // 获取可刷新的 ListView 视图
        // Position 2 is the first row after the two headers; the 50dp offset keeps the tab row in
        // view above it.
        lv.setSelectionFromTop(2, DimenUtils.dipToPx(activity, 50.0F));  // 设置 ListView 滚动到指定位置
        // The list was just positioned at row 2, so the saved offset and position start again from
        // zero.
        activity.savedTop = 0;
        // Both values are reset each time a tab is switched.
        activity.savedPosition = 0;
        // Redraws the list with the adapter just set.
        activity.favoriteAdapter.notifyDataSetChanged();  // 通知数据适配器更新
    }
}
