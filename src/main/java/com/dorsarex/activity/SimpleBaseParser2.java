/*
 * Turns a response string into a SimpleBaseBean using fastjson; parse just calls the typed
 * parseSimpleBase.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SimpleBaseParser2 extends BaseDataParser
{
  final PersonalNewActivity activity;

  SimpleBaseParser2(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public Object parse(String message)
  {
    return parseSimpleBase(message);
  }

  public SimpleBaseBean parseSimpleBase(String message)
  {
    // Returns null for null or empty input rather than attempting a parse.
    return (message != null) && (!message.equals("")) ? JSON.parseObject(message, SimpleBaseBean.class) : null;
  }
}
