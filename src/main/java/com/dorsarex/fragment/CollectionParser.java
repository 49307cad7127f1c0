/*
 * Uses fastjson to turn the collection list reply body into a ShouCangListBean; parse returns the
 * typed result of parseCollection as an Object.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class CollectionParser extends BaseDataParser {
  final MyselfFragment fragment;

  CollectionParser(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object parse(String data) {
    return parseCollection(data);
  }

  public ShouCangListBean parseCollection(String data) {
    ShouCangListBean mData = null;
    // A null or empty body yields null instead of a parse call, so the callback must handle a null
    // result.
    if (data != null && !data.equals("")) {
      mData = JSON.parseObject(data, ShouCangListBean.class);
    }
    return mData;
  }
}
