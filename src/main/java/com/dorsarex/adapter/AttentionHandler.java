/*
 * Turns follow-request results, delivered as messages, into EventBus posts: what 1 posts state "1"
 * and what 2 posts state "0", both as EventMessage(2) carrying the target user id.
 */
package com.dorsarex.adapter;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class AttentionHandler extends Handler {
    final NearbyPeopleAdapter adapter;

    AttentionHandler(NearbyPeopleAdapter adapter) {
        this.adapter = adapter;
    }
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		EventMessage em = null;
		try {
			// Other what codes, and null or empty obj strings, post nothing; a non-String obj
			// throws ClassCastException, which the catch below only prints.
			switch (msg.what) {
			case 1:
				String content = (String)msg.obj;
				if(content!=null&&!"".equals(content)){
					em = new EventMessage(2);
					em.setUserId(content);
					em.setState("1");
					EventBus.getDefault().post(em);
				}
				break;
			case 2:
				String content2 = (String)msg.obj;
				if(content2!=null&&!"".equals(content2)){
					em = new EventMessage(2);
					em.setUserId(content2);
					em.setState("0");
					EventBus.getDefault().post(em);
				}
				break;	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
