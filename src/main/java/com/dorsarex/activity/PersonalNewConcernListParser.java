/*
 * Parses a response string into a ConcernListBean with fastjson; parse simply forwards to the
 * typed parseConcernList.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class PersonalNewConcernListParser extends BaseDataParser
{
  final PersonalNewActivity activity;

  PersonalNewConcernListParser(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public Object parse(String message)
  {
    return parseConcernList(message);
  }

  public ConcernListBean parseConcernList(String message)
  {
    // A null or empty string returns null without invoking fastjson, so callers must treat null as
    // "no body".
    return (message != null) && (!message.equals("")) ? JSON.parseObject(message, ConcernListBean.class) : null;
  }
}
