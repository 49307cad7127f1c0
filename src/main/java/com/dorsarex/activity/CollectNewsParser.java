/*
 * Turns a raw response string into a DetailDataBean with fastjson; parse only forwards to the
 * typed parseDetailData.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class CollectNewsParser extends BaseDataParser
{
  final PersonalNewActivity activity;

  CollectNewsParser(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public Object parse(String message)
  {
    return parseDetailData(message);
  }

  public DetailDataBean parseDetailData(String message)
  {
    // Null or empty input returns null without a parse attempt, so callers must expect a null
    // result.
    return (message != null) && (!message.equals("")) ? JSON.parseObject(message, DetailDataBean.class) : null;
  }
}
