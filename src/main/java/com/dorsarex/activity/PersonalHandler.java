/*
 * Routes messages posted to PersonalActivity's handler to its loaders: what 1 loads news, 2
 * collects, 3 attentions and 4 followers. Other codes run no loader and only reach the base
 * Handler.
 */
package com.dorsarex.activity;

import android.os.Handler;
import android.os.Message;

class PersonalHandler extends Handler {
    final PersonalActivity activity;

    PersonalHandler(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.loadNews();
                break;
            case 2:
                activity.loadCollects();
                break;
            case 3:
                activity.loadAttentions();
                break;
            case 4:
                activity.loadFollowers();
                break;
        }
        // The base handleMessage runs after the switch for every message code.
        super.handleMessage(message);
    }
}
