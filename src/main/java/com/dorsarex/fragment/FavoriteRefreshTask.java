/*
 * Announces a changed favorite state on the default EventBus, running off the thread that
 * delivered the network result.
 */
package com.dorsarex.fragment;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;

/**
 * 收藏取消收藏通知消息
 */
class FavoriteRefreshTask implements Runnable {
    final FavoriteCallback owner;
    private final String workId;
    private final String favoriteState;

    FavoriteRefreshTask(FavoriteCallback favoriteCallback, String workId, String favoriteState) {
        this.owner = favoriteCallback;
        this.workId = workId;
        this.favoriteState = favoriteState;
    }

    @Override
    public void run() {
        EventMessage localEventMessage = new EventMessage(3);
        // Event type 3 carries the work id as an int; a non-numeric id makes Integer.parseInt
        // throw NumberFormatException, and this thread ends without posting.
        localEventMessage.setNewsId(Integer.parseInt(this.workId));
        // The posted state is the reverse of the one sent: "0" becomes "1", and anything else,
        // including "1", becomes "0".
        if (this.favoriteState.equals("0")) {
            localEventMessage.setState("1");
        } else {
            localEventMessage.setState("0");
        }

        EventBus.getDefault().post(localEventMessage);
        LogUtils.debug("--->>", "刷新是否收藏" + localEventMessage);
    }
}
