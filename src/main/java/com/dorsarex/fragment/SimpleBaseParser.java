/*
 * Turns a response body into a SimpleBaseBean through fastjson, as a parser for requests whose
 * reply fits that bean.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SimpleBaseParser extends BaseDataParser{
	final MyselfFragment fragment;

    SimpleBaseParser(MyselfFragment my) {
	fragment = my;
}
	    @Override
	    public Object parse(String data) {

	        return parseSimpleBase(data);
	    }

	    /**
	     * Null or empty text yields null. Any other text is handed to JSON.parseObject for
	     * SimpleBaseBean.
	     */
	    public SimpleBaseBean parseSimpleBase(String json) {
	        if (json == null || json.equals("")) {
	            return null;
	        }

	        return JSON.parseObject(json, SimpleBaseBean.class);
	    }
	}
