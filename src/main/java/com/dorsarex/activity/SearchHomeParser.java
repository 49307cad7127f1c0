/*
 * Parses the SearchActivity list reply into a HomeDataBean with fastjson; parse delegates to
 * parseHomeBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SearchHomeParser extends BaseDataParser {
	
	final SearchActivity activity;
	
	SearchHomeParser(final SearchActivity aActivity) {
		activity = aActivity;
	}
	
	@Override
	public Object parse(final String jsonStr) {
		return parseHomeBean(jsonStr);
	}

	public HomeDataBean parseHomeBean(final String jsonStr) {
		// A null or empty string returns null and never reaches the JSON parser.
		if ((jsonStr != null) && !jsonStr.equals("")) {
			return JSON.parseObject(jsonStr, HomeDataBean.class);
		}
		return null;
	}

}
