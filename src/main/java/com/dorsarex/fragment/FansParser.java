/*
 * Uses fastjson to map the fans reply body onto a FansListBean; parse returns the typed result of
 * parseFansList as an Object.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class FansParser extends BaseDataParser {
  final MyselfFragment fragment;

  FansParser(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object parse(String data) {
    return parseFansList(data);
  }

  public FansListBean parseFansList(String data) {
    FansListBean mData = null;
    // A null or empty body returns null without parsing, which FansCallback receives as the
    // result.
    if (data != null && !data.equals("")) {
      mData = JSON.parseObject(data, FansListBean.class);

    }
    return mData;
  }

}
