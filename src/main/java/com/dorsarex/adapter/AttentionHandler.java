package com.dorsarex.adapter;

import android.os.Handler;
import android.os.Message;

import com.dorsarex.event.EventBus;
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
			switch (msg.what) {
			case 1:
				String content = (String)msg.obj;
				if(content!=null&&!"".equals(content)){
					em = new EventMessage(2);
					em.setContent(content);
					em.setType("1");
					EventBus.getInstance().post(em);
				}
				break;
			case 2:
				String content2 = (String)msg.obj;
				if(content2!=null&&!"".equals(content2)){
					em = new EventMessage(2);
					em.setContent(content2);
					em.setType("0");
					EventBus.getInstance().post(em);
				}
				break;	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
