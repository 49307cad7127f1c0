package com.dorsarex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.entity.ConcernBean;

/**
 * ConcernListFollowClickListener 类
 * 该类实现了 View.OnClickListener 接口，主要用于处理关注按钮的点击事件。
 * 当用户点击关注按钮时，如果用户已登录，会切换用户的关注状态；如果未登录，则跳转到登录页面。
 */
class ConcernListFollowClickListener implements View.OnClickListener {

  /**
   * Gives access to the adapter's activity, which performs the follow or unfollow.
   */
  final ConcernListAdapter adapter;  // 适配器实例，用于访问适配器中的方法
  /**
   * The row this button belongs to; it supplies the ids and the current follow state.
   */
  private final ConcernBean bean;     // ConcernBean 实例，保存与当前关注按钮相关联的信息

  /**
   * 构造方法：初始化适配器和关注信息
   * @param adapter 适配器实例，用来操作关注列表
   * @param bean 关注信息的 bean 实例，包含当前用户的关注状态等信息
   */
  ConcernListFollowClickListener(final ConcernListAdapter adapter, final ConcernBean bean) {
    // Stores the adapter, whose activity does the work.
    this.adapter = adapter;  // 初始化适配器
    // Fixed when the row is drawn, so a click uses that row's data.
    this.bean = bean;         // 初始化关注信息
  }

  /**
   * 当点击关注按钮时触发的方法
   * @param v 被点击的按钮视图
   */
  @Override
  public void onClick(View v) {
    // 检查当前用户是否已登录
    if (VehicleApp.getInstance().getUser() == null || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
      // 用户未登录，打开登录页面
      adapter.personalActivity.openActivity(LoginActivity.class);
    } else {
      // 用户已登录，处理关注按钮的点击事件
      adapter.personalActivity.attentionType = "1";  // 设置关注类型为“1”
      // Sets the ids from this row, replacing the values left by the last row that was drawn.
      adapter.personalActivity.attentionUserId = bean.getUser_id();  // 记录当前用户 ID
      // This id is also the target passed to saveAttention.
      adapter.personalActivity.attentionAuserId = bean.getAuser_id();  // 记录被关注用户 ID

      // 调用保存关注信息的方法，切换当前的关注状态
      adapter.personalActivity.saveAttention(bean.getAuser_id(), bean.getIs_attention());
    }
  }
}
