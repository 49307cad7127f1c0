package com.dorsarex.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler for the profile fragment. Message codes 1 to 4 choose the action, and other
 * codes are ignored.
 */
class MyselfMessageHandler extends Handler {

    final MyselfFragment fragment;

    MyselfMessageHandler(MyselfFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.showCollectTab();
                break;
            case 2:
                fragment.refreshUserInfo();
                // Code 2 resets the list to the collection adapter at its first page and sets the
                // next concern page to 2.
                fragment.pullToRefreshList.setAdapter(fragment.collectAdapter);
                fragment.collectList = 0;
                fragment.concernPage = 2;
                fragment.collectAdapter.notifyDataSetChanged();
                break;
            case 3:
                fragment.initViews();
                break;
            case 4:
                fragment.loadBizNews();
                break;

        }
        super.handleMessage(msg);
    }

}
