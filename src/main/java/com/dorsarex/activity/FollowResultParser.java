package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

// 内部类 FollowResultParser，继承自 BaseDataParser，负责解析详情数据
class FollowResultParser extends BaseDataParser {

  /**
   * Kept as a reference only; parsing does not use the activity.
   */
  final PersonalNewActivity activity; // 注入的外部 Activity

  /**
   * Only stores the activity; no parsing state is kept between calls.
   */
  FollowResultParser(final PersonalNewActivity activity) {
    super();
    this.activity = activity; // 初始化 activity
  }

  // 重写 parse 方法，用于解析 JSON 数据
  @Override
  public Object parse(String json) {
    // The framework sees Object; the value is a DetailDataBean, or null for empty input.
    return parseDetailData(json);  // 调用 parseDetailData 方法解析数据
  }
 
  // 用于解析详情数据
  public DetailDataBean parseDetailData(String json) {
    // Null and empty input give null instead of being passed to the JSON parser.
    if (json == null || json.equals(""))  // 如果 json 为空或者为空字符串
      return null;  // 返回 null
    // Maps the whole JSON text onto DetailDataBean with fastjson.
    DetailDataBean bean = JSON.parseObject(json, DetailDataBean.class);  // 使用 JSON 库解析数据
    return bean;  // 返回解析后的 DetailDataBean 对象
  }
}
