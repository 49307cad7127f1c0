package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * Parses the person-info response body into a PersonInfoBean.
 */
class PersonalNewPersonInfoParser extends BaseDataParser
{
  final PersonalNewActivity activity;

  PersonalNewPersonInfoParser(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public Object parse(String message)
  {
    return parsePersonInfo(message);
  }

  /**
   * JSON errors are not caught here, so an exception from the JSON parser reaches the caller of
   * parse.
   */
  public PersonInfoBean parsePersonInfo(String message)
  {
    // A null or empty body yields null instead of being handed to the JSON parser.
    return (message != null) && (!message.equals("")) ? JSON.parseObject(message, PersonInfoBean.class) : null;
  }
}
