/*
 * Posts one EventMessage with code 1 on the default EventBus, carrying the work's id parsed as an
 * int and its is_praise value as state; WorkPraiseClickListener runs it on a new thread.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class WorkPraiseEventRunnable implements Runnable
{
  final WorkPraiseClickListener listener;
  private final WorkBean workBean;

  WorkPraiseEventRunnable(WorkPraiseClickListener listener, WorkBean workBean)
  {
    this.listener = listener;
    this.workBean = workBean;
  }

  @Override
  public void run()
  {
    EventMessage eventMessage = new EventMessage(1);
    eventMessage.setNewsId(Integer.parseInt(this.workBean.getId()));
    eventMessage.setState(this.workBean.getIs_praise());
    EventBus.getDefault().post(eventMessage);
  }
}
