/*
 * Parses the SearchActivity detail reply into a DetailDataBean with fastjson; parse delegates to
 * parseDetailBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SearchDetailParser extends BaseDataParser {

	final SearchActivity activity;

	SearchDetailParser(final SearchActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public Object parse(final String jsonStr) {
		return parseDetailBean(jsonStr);
	}

	public DetailDataBean parseDetailBean(final String jsonStr) {
		// A null or empty string returns null and never reaches the JSON parser.
		if ((jsonStr != null) && !jsonStr.equals("")) {
			return JSON.parseObject(jsonStr, DetailDataBean.class);
		}
		return null;
	}

}
