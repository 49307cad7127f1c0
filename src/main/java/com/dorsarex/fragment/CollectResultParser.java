/*
 * Uses fastjson to map the collect reply body onto DetailDataBean fields; parse returns the typed
 * result of parseDetailData as an Object.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * Turns the collect reply body into a DetailDataBean.
 */
class CollectResultParser extends BaseDataParser {
  final MyselfFragment fragment;

  CollectResultParser(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object parse(String data) {
    return parseDetailData(data);
  }

  public DetailDataBean parseDetailData(String data) {
    DetailDataBean mData = null;
    // A null or empty body gives null instead of a parse call, so the receiving callback must
    // check for null.
    if (data != null && !data.equals("")) {
      mData = JSON.parseObject(data, DetailDataBean.class);
    }
    return mData;
  }
}
