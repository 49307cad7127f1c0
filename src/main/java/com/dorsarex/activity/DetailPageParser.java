/*
 * Converts a detail page's JSON into a DetailDataBean using fastjson. Empty or null input gives
 * null. A parse exception sends message 1 to the activity's handler, prints the trace and also
 * yields null, so the response result must be null-checked.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class DetailPageParser
  extends BaseDataParser
{
  final DetailPageActivity activity;

  DetailPageParser(DetailPageActivity paramDetailPageActivity)
  {
	  activity = paramDetailPageActivity;
  }
  
  @Override
  public Object parse(String paramString)
  {
    return parseDetailPage(paramString);
  }
  
  public DetailDataBean parseDetailPage(String json)
  {
    if ((json != null) && (!json.equals("")))
    {
      try
      {
        DetailDataBean localDetailDataBean = JSON.parseObject(json, DetailDataBean.class);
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
