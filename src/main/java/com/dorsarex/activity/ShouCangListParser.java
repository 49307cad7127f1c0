/*
 * Converts a response string to a ShouCangListBean via fastjson, with parse forwarding to
 * parseShouCangList.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ShouCangListParser extends BaseDataParser
{
  final PersonalNewActivity activity;

  ShouCangListParser(PersonalNewActivity paramPersonalNewActivity)
  {
    this.activity = paramPersonalNewActivity;
  }

  @Override
  public Object parse(String message)
  {
    return parseShouCangList(message);
  }

  public ShouCangListBean parseShouCangList(String message)
  {
    // Null and empty strings short-circuit to null, so fastjson never sees an empty body.
    return (message != null) && (!message.equals("")) ? JSON.parseObject(message, ShouCangListBean.class) : null;
  }
}
