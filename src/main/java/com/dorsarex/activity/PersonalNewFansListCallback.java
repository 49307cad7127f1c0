/*
 * Applies a page of the fans list to PersonalNewActivity. The response updates the fan counts, and
 * the first page replaces the list with two blank placeholders followed by the rows, while later
 * pages append to it. It also enables or disables pull-up loading by comparing the total with the
 * current page. On an empty page, or on any failure, it steps fansPage back so the next pull-up
 * asks for the same page again.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

// 内部类 PersonalNewFansListCallback，用于处理粉丝列表的加载回调
class PersonalNewFansListCallback implements ResponseCallback<FansListBean> {

  final PersonalNewActivity activity;

  // 构造函数，传入 PersonalNewActivity 的实例
  PersonalNewFansListCallback(final PersonalNewActivity activity) {
    this.activity = activity;
  }

  /**
   * Same paging rules as PersonalNewConcernListCallback, applied to the fans list.
   */
  @Override
  public void onSuccess(final Request<FansListBean> request, final Response<FansListBean> response) {
    // A null response changes nothing and does not end the refresh state.
    if (response != null) {
      FansListBean bean = new FansListBean();  // 创建 FansListBean 实例
      bean = response.getResult();  // 获取返回的数据并赋值给 bean

      // 更新界面中的粉丝数量显示
      activity.fansCountTab.setText(bean.getRecords() + "");
      activity.fansTabCount.setText(bean.getRecords() + "");

      // 获取粉丝列表
      ArrayList<FansBean> fanBeanList = bean.getRows();

      if (fanBeanList != null && fanBeanList.size() > 0) {  // 如果粉丝列表不为空
        if (activity.fansPage == 1) {  // 如果当前是第一页
          activity.fans.clear();  // 清空现有粉丝列表
          FansBean fansBean = new FansBean();
          // The same blank bean is added twice, so the list holds one entry for each header
          // position before the real rows.
          activity.fans.add(fansBean);  // 添加空白粉丝项作为占位符
          activity.fans.add(fansBean);  // 再次添加空白粉丝项作为占位符
        }

        // 将新的粉丝列表添加到现有列表中
        activity.fans.addAll(fanBeanList);
        for (FansBean cb : activity.fans) {
          if (!activity.fans.contains(cb)) {  // 列表中不存在时才添加
            activity.fans.add(cb);
          }
        }
        activity.listView.onRefreshComplete();  // 结束刷新状态
        activity.fansAdapter.notifyDataSetChanged();  // 通知适配器更新数据

        // 判断是否还有更多粉丝数据可以加载
        if (bean.getTotal() == bean.getPage()) {
          activity.isLoadingFans = false;
          activity.listView.setPullLoadEnabled(false);  // 禁用上拉加载更多
        } else {
          activity.isLoadingFans = true;
          activity.listView.setPullLoadEnabled(true);  // 启用上拉加载更多
        }

      } else {
        // Example: fansPage 3 returns no rows, so fansPage becomes 2, and the next pull-up raises
        // it to 3 again.
        if (activity.fansPage > 1)
          activity.fansPage--;  // 如果没有新的粉丝，回退到上一页
        else {
          // pendingNote "1" marks that the first page came back empty.
          activity.pendingNote = "1";  // 设置挂起的标记
          FansBean fanssBean = new FansBean();  // 创建新的空白粉丝项
          // With no rows on the first page, only the two header placeholders remain in the list.
          activity.fans.clear();  // 清空现有粉丝列表
          activity.fans.add(fanssBean);  // 添加空白粉丝项
          activity.fans.add(fanssBean);  // 再次添加空白粉丝项
        }
        activity.listView.onRefreshComplete();  // 结束刷新状态
        activity.fansAdapter.notifyDataSetChanged();  // 通知适配器更新数据
      }
      activity.listView.onRefreshComplete();  // 结束刷新状态
    }
  }

  @Override
  public void onFailure(final Request<FansListBean> request) {
    // fansPage is never stepped below 1. If a failure happens on page 1, fansPage stays at 1.
    if (activity.fansPage > 1)
      activity.fansPage--;  // 如果请求失败，回退到上一页
    activity.listView.onRefreshComplete();  // 结束刷新状态
  }

  @Override
  public void onProgress(final Request<FansListBean> request, int errCode) {
    if (activity.fansPage > 1)
      activity.fansPage--;  // 如果请求失败，回退到上一页
    activity.listView.onRefreshComplete();  // 结束刷新状态
  }

  @Override
  public void onError(final Request<FansListBean> request, RequestError req_error) {
    if (activity.fansPage > 1)
      activity.fansPage--;  // 如果请求失败，回退到上一页
    activity.listView.onRefreshComplete();  // 结束刷新状态
  }
}
