package com.dorsarex.activity;

import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

/**
 * Handles one page of the follow list for PersonalNewActivity; it keeps two placeholder entries at
 * the front of activity.concerns for the profile and tab header rows.
 */
class PersonalNewConcernListCallback implements ResponseCallback<ConcernListBean> {

  final PersonalNewActivity activity;  // 注入的外部 Activity 实例，用于更新 UI

  /**
   * The callback keeps no state of its own. Page number, list, adapter and list view are all read
   * and changed on the activity.
   */
  PersonalNewConcernListCallback(final PersonalNewActivity activity) {
    this.activity = activity;
  }

  /**
   * 请求成功后的回调方法
   * @param request 请求对象
   * @param response 响应对象，包含请求返回的数据
   */
  @Override
  public void onSuccess(final Request<ConcernListBean> request, final Response<ConcernListBean> response) {
    // 确保响应数据不为空
    if (response != null) {
      // The new instance is replaced on the next line, so bean is whatever getResult returns.
      ConcernListBean bean = new ConcernListBean();
      // records feeds the two count views, and rows feeds the list.
      bean = response.getResult();  // 获取响应的数据并解析为 ConcernListBean 类型

      // 更新 UI，显示关注数量
      activity.favoriteCountTab.setText(bean.getRecords() + "");
      // The same record count goes to both count views, so they show the same number.
      activity.favoriteTabCount.setText(bean.getRecords() + "");

      // A null or empty rows list takes the "no data" branch below, not the append branch.
      ArrayList<ConcernBean> concernBeanList = bean.getRows();
      // 如果关注列表不为空
      if (concernBeanList != null && concernBeanList.size() > 0) {
        // 如果是第一页，清空现有数据并添加占位符
        if (activity.concernPage == 1) {
          // Page 1 replaces the list. Later pages only append, so rows from earlier pages stay.
          activity.concerns.clear();
          // One shared instance is added twice. The adapter draws positions 0 and 1 as headers and
          // never reads these entries.
          ConcernBean concernBean = new ConcernBean();
          activity.concerns.add(concernBean);  // 添加占位符
          // Data rows start at index 2. For example, a first page of 10 rows gives a list of 12
          // entries.
          activity.concerns.add(concernBean);
        }
        // 将新加载的数据添加到列表中
        activity.concerns.addAll(concernBeanList);
        // The refresh state is ended before the adapter is notified; it is ended again after the
        // branches.
        activity.listView.onRefreshComplete();  // 结束刷新状态
        activity.concernAdapter.notifyDataSetChanged();  // 通知适配器更新

        // 如果总页数等于当前页数，禁用上拉加载
        if (bean.getTotal() == bean.getPage()) {
          // When total equals page, for example total 3 and page 3, this is the last page and
          // pull-up loading is turned off.
          activity.isLoadingConcern = false;
          // isLoadingConcern is kept in step with the pull-load switch.
          activity.listView.setPullLoadEnabled(false);
        } else {
          // 否则允许继续加载更多数据
          activity.isLoadingConcern = true;
          // Any other total and page pair, including total below page, leaves pull-up loading on.
          activity.listView.setPullLoadEnabled(true);
        }
      } else {
        // 如果没有更多数据，显示“没有更多”提示
        if (activity.concernPage > 1)
          activity.concernPage--;
        else {
          // "1" tells ConcernListAdapter to show the tab footer once; the adapter then resets it to
          // "".
          activity.pendingJob = "1";
          // With no rows on the first page, the list is cut back to the two header placeholders only.
          ConcernBean concernBean = new ConcernBean();
          activity.concerns.clear();
          activity.concerns.add(concernBean);  // 添加占位符
          activity.concerns.add(concernBean);  // 添加占位符
        }
        activity.listView.onRefreshComplete();  // 结束刷新状态
      }
      // This runs on every non-null response, so the refresh indicator always stops.
      activity.listView.onRefreshComplete();  // 结束刷新状态
    }
  }

  /**
   * 请求失败后的回调方法
   * @param request 请求对象
   */
  @Override
  public void onFailure(final Request<ConcernListBean> request) {
    // 防止页码小于 1
    if (activity.concernPage > 1)
      activity.concernPage--;
    // Rolls back the page increment made before loading more, so the next pull-up asks for the
    // same page again; page 1 is never lowered.
    activity.listView.onRefreshComplete();  // 结束刷新状态
  }

  /**
   * 请求失败后的回调方法，带有错误代码
   * @param request 请求对象
   * @param errCode 错误代码
   */
  @Override
  public void onProgress(final Request<ConcernListBean> request, int errCode) {
    // 防止页码小于 1
    if (activity.concernPage > 1)
      activity.concernPage--;
    // Same rollback as the other failure handlers, so the page counter stays in step after an
    // error code.
    activity.listView.onRefreshComplete();  // 结束刷新状态
  }

  /**
   * 请求失败后的回调方法，带有错误对象
   * @param request 请求对象
   * @param req_error 错误对象
   */
  @Override
  public void onError(final Request<ConcernListBean> request, RequestError req_error) {
    // 防止页码小于 1
    if (activity.concernPage > 1)
      activity.concernPage--;
    // Same rollback as the other failure handlers, so the page counter stays in step after a
    // RequestError.
    activity.listView.onRefreshComplete();  // 结束刷新状态
  }
}
