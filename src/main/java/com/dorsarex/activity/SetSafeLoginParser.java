/*
 * Parses a login reply into a LoginBean using fastjson for the safety settings screen.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SetSafeLoginParser extends BaseDataParser{
	final SetSafeActivity activity;
	
	SetSafeLoginParser(SetSafeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public Object parse(String json) {
		return parseLogin(json);
	}
	
	public LoginBean parseLogin(final String json) {
		// Null or empty input returns null instead of being handed to the parser.
		return json!=null&&!json.equals("")? JSON.parseObject(json, LoginBean.class) : null;
	}

}
