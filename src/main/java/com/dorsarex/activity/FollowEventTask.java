/*
 * Posts an EventMessage of type 2 on the default EventBus, carrying the given user id and the
 * state "1". FollowResultCallback runs it on its own thread after the server confirms a follow
 * made from state 0.
 */
package com.dorsarex.activity;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

// 关注事件任务类，实现了Runnable接口，用于在新线程中发布关注事件
class FollowEventTask implements Runnable {

    // 回调接口的引用
    final FollowResultCallback callback;
    // 关注事件相关的用户ID
    private final String userId;

    // 构造函数，初始化回调接口和用户ID
    FollowEventTask(final FollowResultCallback callback, final String userId) {
        this.callback = callback;
        this.userId = userId;
    }

    // 重写run方法，发布关注事件
    @Override
    public void run() {
        // 创建一条关注事件消息
        EventMessage followMessage = new EventMessage(2);
        // 设置用户ID和关注状态为“1”（表示关注）
        followMessage.setUserId(userId);
        // "1" is the state used here, while UnfollowEventTask posts "0" for the opposite outcome.
        followMessage.setState("1");
        // 使用EventBus发送消息
        EventBus.getDefault().post(followMessage);
    }
}
