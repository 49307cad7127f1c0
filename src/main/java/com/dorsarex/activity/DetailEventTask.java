/*
 * Posts to the default EventBus when run. A non-null tag first posts a MyListEvent(3), and then
 * the stored EventMessage is always posted, so list subscribers receive their event ahead of the
 * message.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.MyListEvent;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;

class DetailEventTask
  implements Runnable
{
  final DetailPageActivity activity;
  private final String tag;
  private final EventMessage event;

  DetailEventTask(DetailPageActivity paramDetailPageActivity, String paramString, EventMessage paramEventMessage)
  {
	activity = paramDetailPageActivity;
    tag = paramString;
    event = paramEventMessage;
  }
  
  @Override
  public void run()
  {
    if (this.tag != null)
    {
      MyListEvent localMyListEvent = new MyListEvent(3);
      EventBus.getDefault().post(localMyListEvent);
    }
    EventBus.getDefault().post(this.event);
  }
}
