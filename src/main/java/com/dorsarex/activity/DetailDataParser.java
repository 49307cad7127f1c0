/*
 * Converts a response body string into a DetailDataBean with fastjson; parse forwards to parseBean
 * for the request framework and returns the bean or null.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class DetailDataParser extends BaseDataParser {
    DetailDataParser(PersonalActivity activity) {
        this.activity = activity;
    }

    public DetailDataBean parseBean(String str)
    {
        // Null or empty input returns null instead of reaching fastjson.
        if (null != str && !str.equals(""))
            return JSON.parseObject(str, DetailDataBean.class);
        else
            return null;
    }

    @Override
    public Object parse(String s)
    {
        return parseBean(s);
    }

    final PersonalActivity activity;
}
