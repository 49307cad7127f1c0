/*
 * Turns the raw response string into a list of HrVOBean with fastjson, expecting a JSON array at
 * the top level.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HrVOBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

import java.util.List;

class HrListParser extends BaseDataParser {

	final ListFragment fragment;

	HrListParser(ListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object parse(String response) {
		return parseList(response);
	}

	public List<HrVOBean> parseList(String response) {
		List<HrVOBean> list = null;
		// A null or empty response yields null, which HrListCallback handles as an empty result.
		if (response != null && !response.equals("")) {
			list = JSON.parseArray(response, HrVOBean.class);
		}
		return list;
	}
}
