/*
 * Posts an EventMessage of type 2 on the default EventBus, carrying the row's getAuser_id() and
 * state "1"; FollowToggleListener runs it on a new Thread right after setting the bean's
 * is_attention to 1.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.ConcernBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class FollowDeleteTask implements Runnable {
  final FollowToggleListener listener;
  private final ConcernBean bean;

  FollowDeleteTask(FollowToggleListener listener, ConcernBean bean) {
    this.listener = listener;
    this.bean = bean;
  }

  @Override
  public void run() {
    EventMessage message = new EventMessage(2);
    message.setUserId(bean.getAuser_id());
    message.setState("1");
    EventBus.getDefault().post(message);
  }
}
