/*
 * Turns the JSON text of a detail reply into a DetailDataBean with fastjson. Null or empty text
 * returns null without touching the handler. When parsing throws, message 1 is sent to the
 * activity's handler, the trace is printed and null is returned, so callers get null in both
 * cases.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class DetailInfoParser
  extends BaseDataParser
{
  final DetailPageActivity activity;

  DetailInfoParser(DetailPageActivity paramDetailPageActivity)
  {
    activity = paramDetailPageActivity;
  }
  
  @Override
  public Object parse(String paramString)
  {
    return parseDetailInfo(paramString);
  }
  
  public DetailDataBean parseDetailInfo(String jsonstr)
  {
    if ((jsonstr != null) && (!jsonstr.equals("")))
    {
      try
      {
        DetailDataBean localDetailDataBean = JSON.parseObject(jsonstr, DetailDataBean.class);
        return localDetailDataBean;
      }
      catch (Exception e)
      {
    	  activity.handler.sendEmptyMessage(1);
          e.printStackTrace();
      }
    }
    return null;
  }
}
