/*
 * Turns the raw JSON text of a concern-list response into a ConcernListBean using fastjson. parse
 * delegates to parseConcernList, which returns null for a null or empty string instead of handing
 * it to the parser.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 关注列表的解析器类，用于解析关注列表
 * @ClassName ConcernListParser 
 */
class ConcernListParser extends BaseDataParser{
	final MyFragment fragment;
	ConcernListParser(MyFragment fragment){
		this.fragment = fragment;
	}
	@Override
    public Object parse(String jsonString) {
		/**
         * 解析Json
         */
        ConcernListBean bean = parseConcernList(jsonString);
        return bean;
    }
	
	/**
	 * 解析关注列表
	 * 
	 * @param jsonString
	 * @return ConcernListBean
	 */
	public ConcernListBean parseConcernList(String jsonString) {
		if (null != jsonString && !jsonString.equals("")) {
			ConcernListBean bean = JSON.parseObject(jsonString,
					ConcernListBean.class);
			return bean;
		} else {
			return null;
		}
	}
}
