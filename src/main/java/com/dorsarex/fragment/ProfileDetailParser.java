package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * Uses fastjson to turn the profile detail reply body into a DetailDataBean; parse returns the
 * typed result of parseProfileDetail as an Object.
 */
class ProfileDetailParser extends BaseDataParser {
  final MyselfFragment fragment;

  ProfileDetailParser(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object parse(String data) {
    return parseProfileDetail(data);
  }

  public DetailDataBean parseProfileDetail(String data) {
    DetailDataBean mData = null;
    // A null or empty body gives null instead of a parse call, so a null check is needed
    // downstream.
    if (data != null && !data.equals("")) {
      mData = JSON.parseObject(data, DetailDataBean.class);
    }
    return mData;
  }
}
