/*
 * Posts a MyListEvent built with 3 on the default EventBus. FollowResultCallback runs it on a
 * separate thread after a successful follow or unfollow response.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;

// 关注刷新任务类，实现了Runnable接口，用于在新线程中发布列表刷新事件
class FollowRefreshTask implements Runnable {

    // 回调接口的引用
    final FollowResultCallback callback;

    // 构造函数，初始化回调接口
    FollowRefreshTask(final FollowResultCallback callback) {
        this.callback = callback;
    }

    // 重写run方法，发布刷新事件
    @Override
    public void run() {
        // 创建一条列表刷新消息
        MyListEvent myself1Message = new MyListEvent(3);
        // 使用EventBus发送消息
        EventBus.getDefault().post(myself1Message);
    }
}
