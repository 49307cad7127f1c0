/*
 * Turns the hot-search JSON response into a HotSearchBean using fastjson.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HotSearchBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class HotSearchParser extends BaseDataParser{
	final SearchActivity activity;
	
	
	HotSearchParser(SearchActivity activity){
		this.activity=activity;
	}
	@Override
	public Object parse(String json) {
		return parseHotSearch(json);
	}
	
	public HotSearchBean parseHotSearch(final String json) {
		// Null or empty input returns null instead of being handed to the parser.
		return json!=null&&!json.equals("")? JSON.parseObject(json, HotSearchBean.class) : null;
	}

}
