package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

// 内部类 PersonalNewFansListParser，用于解析粉丝列表的 JSON 数据
class PersonalNewFansListParser extends BaseDataParser {

  /**
   * Kept as a reference only; parsing does not use the activity.
   */
  final PersonalNewActivity activity;

  // 构造函数，接收外部的 PersonalNewActivity 实例
  PersonalNewFansListParser(final PersonalNewActivity activity) {
    // Sets up the BaseDataParser part before the activity reference is stored.
    super();
    this.activity = activity;
  }

  // 实现父类 BaseDataParser 的 parse 方法，用于解析数据
  @Override
  public Object parse(String json) {
    // Narrows the result to FansListBean through parseFansList.
    return parseFansList(json);
  }
 
  // 解析粉丝列表 JSON 数据
  public FansListBean parseFansList(String json) {
    // Null and empty input give null instead of being passed to the parser.
    if (json == null || json.equals(""))
      return null;

    // Maps the whole JSON text onto FansListBean with fastjson.
    FansListBean bean = JSON.parseObject(json, FansListBean.class);  // 使用 FastJSON 解析 JSON 数据
    // Rows, records, page and total arrive as fastjson fills them. The callback is left to handle
    // null or empty rows.
    return bean;
  }
}
