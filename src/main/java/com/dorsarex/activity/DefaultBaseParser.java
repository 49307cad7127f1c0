/*
 * Parses a response body into a DefaultBaseBean with fastjson. parse only forwards to the typed
 * parseBaseBean, which callers can also use directly.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DefaultBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class DefaultBaseParser extends BaseDataParser {

    final FabuActivity activity;

    DefaultBaseParser(FabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String data) {
        return parseBaseBean(data);
    }

    public DefaultBaseBean parseBaseBean(String text) {
        // A null or empty body gives a null result instead of a parse attempt.
        if (text == null || text.equals(""))
            return null;

        return JSON.parseObject(text, DefaultBaseBean.class);
    }

}
