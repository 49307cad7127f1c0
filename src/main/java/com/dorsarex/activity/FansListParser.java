/*
 * Converts a response body string into a FansListBean with fastjson; parse is the framework entry
 * point and forwards to parseBean, returning the bean or null.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.FansListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class FansListParser extends BaseDataParser {
    FansListParser(PersonalActivity activity) {
        this.activity = activity;
    }

    public FansListBean parseBean(String str)
    {
        // Null or empty text short-circuits to null.
        if (null != str && !str.equals(""))
            return JSON.parseObject(str, FansListBean.class);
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
