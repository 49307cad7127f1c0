/*
 * Parses the JSON reply to a publish request into a DefaultBaseBean with fastjson. parse forwards
 * the text to parseBaseBean and returns what it gives.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DefaultBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class FabuBaseBeanParser extends BaseDataParser {

    final FabuNewActivity activity;

    FabuBaseBeanParser(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public Object parse(String response) {
        DefaultBaseBean baseBean = parseBaseBean(response);
        return baseBean;
    }

    public DefaultBaseBean parseBaseBean(String response) {
        // Null or empty responses return null instead of raising a parse exception.
        if (response != null && !response.equals("")) {
            return JSON.parseObject(response, DefaultBaseBean.class);
        }
        return null;
    }
}
