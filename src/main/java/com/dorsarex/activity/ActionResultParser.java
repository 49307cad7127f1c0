/*
 * Parses the reply to a report or delete request into a DetailDataBean with fastjson. Null or
 * empty text returns null. If parsing throws, message 1 goes to the activity's handler through the
 * owning listener, the trace is printed and null is returned.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ActionResultParser
  extends BaseDataParser
{
  final ReportOrDeleteListener owner;

  ActionResultParser(ReportOrDeleteListener paramReportOrDeleteListener)
  {
    owner = paramReportOrDeleteListener;
  }
  
  @Override
  public Object parse(String textReponse)
  {
    return parseDetail(textReponse);
  }
  
  //解析textReponse
  public DetailDataBean parseDetail(String textReponse)
  {
    if ((textReponse != null) && (!textReponse.equals("")))
    {
      try
      {
        DetailDataBean localDetailDataBean = JSON.parseObject(textReponse, DetailDataBean.class);
        return localDetailDataBean;
      }
      catch (Exception e)
      {
    	  owner.activity.handler.sendEmptyMessage(1);
          e.printStackTrace();
      }
    }
    return null;
  }
}
