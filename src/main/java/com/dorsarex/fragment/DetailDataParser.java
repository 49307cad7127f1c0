/*
 * Turns the raw JSON text of a detail response into a DetailDataBean using fastjson. parse
 * delegates to parseDetailData, which returns null for a null or empty string rather than parsing
 * it.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 详细资料的解析器类，用于解析详细资料
 * @ClassName DetailDataParser 
 */
class DetailDataParser extends BaseDataParser{
	final MyFragment fragment;
	DetailDataParser(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
    public Object parse(String jsonString) {
		/**
         * 解析Json
         */
        DetailDataBean bean = parseDetailData(jsonString);
        return bean;
    }
	
	/**
	 * 解析详细资料
	 * 
	 * @param jsonString
	 * @return DetailDataBean
	 */
	public DetailDataBean parseDetailData(String jsonString) {
		if (null != jsonString && !jsonString.equals("")) {
			DetailDataBean bean = JSON.parseObject(jsonString,
					DetailDataBean.class);
			return bean;
		} else {
			return null;
		}
	}
}
