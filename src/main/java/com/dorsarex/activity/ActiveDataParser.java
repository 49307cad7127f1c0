/*
 * Turns the JSON text of a response into an ActiveDataBean for the network framework that calls
 * parse, and returns null when there is nothing usable.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ActiveDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ActiveDataParser extends BaseDataParser {
	final ActiveActivity activity;
	
	ActiveDataParser(ActiveActivity activity){
		this.activity = activity;
	}
	
	@Override
	public ActiveDataBean parse(String data) {
		return parseActiveData(data);
	}

	public ActiveDataBean parseActiveData(String data) {
		ActiveDataBean activeBean = null;
		// Null or empty text skips parsing, and a parse exception is only printed, so in both
		// cases the caller gets null instead of an exception.
		if(data != null && !data.equals("")){
			try{
				 activeBean = JSON.parseObject(data, ActiveDataBean.class);
			} catch(Exception e){
				e.printStackTrace();
			}
			
		}
		
		return activeBean;
	}

}
