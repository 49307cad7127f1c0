/*
 * Posts an EventMessage of type 2 on the default EventBus, carrying the given user id and the
 * state "0". FollowResultCallback runs it on its own thread after a successful request whose
 * starting follow state was not 0.
 */
package com.dorsarex.activity;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

// 取消关注事件任务类，实现了Runnable接口，用于在新线程中发布取消关注事件
class UnfollowEventTask implements Runnable {

    // 回调接口的引用
    final FollowResultCallback callback;
    // 取消关注事件相关的用户ID
    private final String userId;

    // 构造函数，初始化回调接口和用户ID
    UnfollowEventTask(final FollowResultCallback callback, final String userId) {
        this.callback = callback;
        this.userId = userId;
    }

    // 重写run方法，发布取消关注事件
    @Override
    public void run() {
        // 创建一条取消关注事件消息
        EventMessage unfollowMessage = new EventMessage(2);
        // 设置用户ID和关注状态为“0”（表示取消关注）
        unfollowMessage.setUserId(userId);
        // "0" is the state used here, while FollowEventTask posts "1" for the opposite outcome.
        unfollowMessage.setState("0");
        // 使用EventBus发送消息
        EventBus.getDefault().post(unfollowMessage);
    }
}
