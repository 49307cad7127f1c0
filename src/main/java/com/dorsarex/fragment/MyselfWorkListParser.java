/*
 * Turns a works-list response body into a WorkListBean through fastjson, for use as the parser of
 * the works-list request.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class MyselfWorkListParser extends BaseDataParser{
	final MyselfFragment fragment;

    MyselfWorkListParser(MyselfFragment my) {
	fragment = my;
}
	    @Override
	    public Object parse(String data) {

	        return parseWorkList(data);
	    }

	    /**
	     * Null or empty input yields null rather than a parse attempt. Otherwise fastjson maps the
	     * JSON fields onto WorkListBean.
	     */
	    public WorkListBean parseWorkList(String json) {
	        if (json == null || json.equals("")) {
	            return null;
	        }

	        return JSON.parseObject(json, WorkListBean.class);
	    }
	}
