/*
 * Parses the RetrieveActivity code reply into a SimpleBaseBean with fastjson; parse delegates to
 * parseBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class RetrieveCodeParser extends BaseDataParser {
	
	final RetrieveActivity activity;
	
	RetrieveCodeParser(final RetrieveActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public Object parse(final String jsonStr) {
		return parseBean(jsonStr);
	}

	public SimpleBaseBean parseBean(final String jsonStr) {
		// A null or empty string returns null and never reaches the JSON parser.
		if ((jsonStr != null) && !jsonStr.equals("")) {
			return JSON.parseObject(jsonStr, SimpleBaseBean.class);
		}
		return null;
	}

}
