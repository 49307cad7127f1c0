/*
 * Turns a JSON response body into a DetailDataBean with fastjson for the network layer's parser
 * hook. parse passes the text to parseDetailBean and returns its result unchanged.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ActiveDetailParser extends BaseDataParser {


    final ActiveActivity activity;

    ActiveDetailParser(ActiveActivity activeActivity) {
        this.activity = activeActivity;
    }

    @Override
    public Object parse(String response) {
        DetailDataBean dataBean = parseDetailBean(response);
        return dataBean;
    }

    public DetailDataBean parseDetailBean(String response) {
        // Null or empty text returns null without a parse attempt, so callers must handle a null
        // result.
        if (response != null && !response.equals("")) {
            return JSON.parseObject(response, DetailDataBean.class);
        }
        return null;
    }

}
