package com.dorsarex.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler for the profile fragment. Message codes 1 to 4 load works, collections,
 * follows and fans; other codes are ignored.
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
                fragment.loadWorks();
                break;
            case 2:
                fragment.loadCollects();
                // Code 2 also shows the collection adapter, at row 2 as the collection tab does.
                fragment.listView.setAdapter(fragment.collectAdapter);
                fragment.worksScrollOffset = 0;
                fragment.worksScrollPosition = 2;
                fragment.collectAdapter.notifyDataSetChanged();
                break;
            case 3:
                fragment.loadAttention();
                break;
            case 4:
                fragment.loadFans();
                break;

        }
        super.handleMessage(msg);
    }

}
