package com.dorsarex.activity;

import android.content.Intent;
import android.view.View;

import com.dorsarex.entity.ConcernBean;

/**
 * ConcernItemClickListener2 类
 * 该类实现了 View.OnClickListener 接口，主要用于处理关注项的点击事件。
 * 当用户点击某个关注项时，会跳转到该项所对应的用户个人页面（PersonalNewActivity）。
 */
class ConcernItemClickListener2 implements View.OnClickListener {

  /**
   * Gives access to the activity used to start the new screen.
   */
  final ConcernListAdapter adapter;  // 适配器实例，用于访问适配器中的方法
  /**
   * The row that was clicked; only its auser_id is read.
   */
  private final ConcernBean bean;     // ConcernBean 实例，保存与当前关注项相关联的信息

  /**
   * 构造方法：初始化适配器和关注信息
   * @param adapter 适配器实例，用来操作关注列表
   * @param bean 关注信息的 bean 实例，包含当前用户的关注状态等信息
   */
  ConcernItemClickListener2(final ConcernListAdapter adapter, final ConcernBean bean) {
    // Stores the adapter so its activity can start the new screen.
    this.adapter = adapter;  // 初始化适配器
    // Fixed when the row is drawn.
    this.bean = bean;         // 初始化关注信息
  }

  /**
   * 当点击关注项时触发的方法
   * @param v 被点击的关注项视图
   */
  @Override
  public void onClick(View v) {
    // 创建跳转到 PersonalNewActivity 的 Intent
    Intent intent = new Intent(adapter.personalActivity, PersonalNewActivity.class);
    // 将被点击的用户 ID 作为附加数据传递给新的 Activity
    intent.putExtra("userId", bean.getAuser_id());
    // 启动 PersonalNewActivity 页面
    adapter.personalActivity.startActivity(intent);
  }
}
