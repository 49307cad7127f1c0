/*
 * Parses the password-change reply into a SimpleBaseBean using fastjson.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class PasswordChangeParser extends BaseDataParser{
	final SetSafeActivity activity;
	
	PasswordChangeParser(SetSafeActivity activity){
		this.activity=activity;
	}
	@Override
	public Object parse(String json) {
		return parseSimpleBase(json);
	}
	
	public SimpleBaseBean parseSimpleBase(final String json) {
		// Null or empty input returns null instead of being handed to the parser.
		return json!=null&&!json.equals("")? JSON.parseObject(json, SimpleBaseBean.class) : null;
	}

}
