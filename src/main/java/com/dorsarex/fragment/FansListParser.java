/*
 * Turns the raw JSON text of a fans-list response into a FansListBean using fastjson. parse
 * delegates to parseFansList, which returns null for a null or empty string instead of parsing it.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 粉丝列表的解析器类，用于解析粉丝列表
 * @ClassName FansListParser 
 */
class FansListParser extends BaseDataParser{
	final MyFragment fragment;
	FansListParser(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
    public Object parse(String jsonString) {
		/**
         * 解析Json
         */
        FansListBean bean = parseFansList(jsonString);
        return bean;
    }
	
	/**
	 * 解析粉丝列表
	 * 
	 * @param jsonString
	 * @return FansListBean
	 */
	public FansListBean parseFansList(String jsonString) {
		if (null != jsonString && !jsonString.equals("")) {
			FansListBean bean = JSON.parseObject(jsonString,
					FansListBean.class);
			return bean;
		} else {
			return null;
		}
	}
}
