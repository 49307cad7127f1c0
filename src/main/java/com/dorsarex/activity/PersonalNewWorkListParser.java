package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * Parses the works page response into a WorkListBean.
 */
class PersonalNewWorkListParser extends BaseDataParser
{
  final PersonalNewActivity activity;

  PersonalNewWorkListParser(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public Object parse(String message)
  {
    return parseWorkList(message);
  }

  /**
   * JSON errors are not caught, so the parser's exception propagates to the caller of parse.
   */
  public WorkListBean parseWorkList(String message)
  {
    // A null or empty body yields null.
    return (message != null) && (!message.equals("")) ? JSON.parseObject(message, WorkListBean.class) : null;
  }
}
