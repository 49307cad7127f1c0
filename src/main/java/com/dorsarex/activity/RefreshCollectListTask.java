/*
 * Writes a debug log line, then posts a MyListEvent with code 2 on the default EventBus;
 * CollectResultCallback starts it on a new thread after a successful collect.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;
import com.dorsarex.framework.log.LogUtils;

class RefreshCollectListTask implements Runnable {
    RefreshCollectListTask(CollectResultCallback callback) {
        owner = callback;
    }

    @Override
    public void run()
    {
        MyListEvent event = new MyListEvent(2);
        LogUtils.debug("--->>", "他人界面刷新收藏列表");
        EventBus.getDefault().post(event);
    }
    final CollectResultCallback owner;
}
