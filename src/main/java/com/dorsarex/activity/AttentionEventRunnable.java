/*
 * Posts one EventMessage with code 2 on the default EventBus, carrying the bean's user id and
 * state "0". The work happens in run, so the message is sent from whichever thread runs this
 * object.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataDetailBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class AttentionEventRunnable implements Runnable
{
  final AttentionCallback callback;
  private final HomeDataDetailBean homeBean;

  AttentionEventRunnable(AttentionCallback callback, HomeDataDetailBean homeBean)
  {
    this.callback = callback;
    this.homeBean = homeBean;
  }

  @Override
  public void run()
  {
    EventMessage eventMessage = new EventMessage(2);
    eventMessage.setUserId(this.homeBean.getUser_id());
    eventMessage.setState("0");
    EventBus.getDefault().post(eventMessage);
  }
}
