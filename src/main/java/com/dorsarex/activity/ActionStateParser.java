/*
 * Converts a response body string into a SimpleBaseBean with fastjson; parse is the entry point
 * the request framework calls, and it simply forwards to parseBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ActionStateParser extends BaseDataParser{
    ActionStateParser(PersonalActivity activity) {
        this.activity = activity;
    }

    public SimpleBaseBean parseBean(String str)
    {
        // Null or empty text returns null before fastjson is ever called.
        if (null != str && !str.equals(""))
            return JSON.parseObject(str, SimpleBaseBean.class);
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
