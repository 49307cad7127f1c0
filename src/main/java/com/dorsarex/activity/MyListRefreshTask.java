/*
 * Posts a MyListEvent built with 3 on the default EventBus when run. It keeps the callback it was
 * built with but does not read it.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;

/**
 * 内部类用于处理消息并发布到事件总线的任务。
 */
class MyListRefreshTask implements Runnable {
    final AttentionCallback callback; // 外部回调对象的引用

    /**
     * 构造函数，初始化AttentionCallback对象
     * @param callback AttentionCallback 回调对象
     */
    MyListRefreshTask(final AttentionCallback callback) {
        this.callback = callback; // 将传入的回调对象赋值给类的成员变量
    }

    @Override
    public void run() {
        // 生成MyListEvent并发布
        MyListEvent myListEvent = new MyListEvent(3);
        EventBus.getDefault().post(myListEvent); // 发布事件
    }
}
