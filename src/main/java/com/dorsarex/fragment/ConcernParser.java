package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * Turns the concern list reply body into a ConcernListBean.
 */
class ConcernParser extends BaseDataParser {
  final MyselfFragment fragment;

  ConcernParser(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object parse(String data) {
    return parseConcernList(data);
  }

  public ConcernListBean parseConcernList(String data) {
    ConcernListBean mData = null;
    // Null or empty input yields null.
    if (data != null && !data.equals("")) {
      mData = JSON.parseObject(data, ConcernListBean.class);

    }
    return mData;
  }

}
