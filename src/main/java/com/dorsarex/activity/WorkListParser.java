/*
 * Converts a response body string into a WorkListBean with fastjson; parse is the framework entry
 * point and forwards to parseBean, returning the bean or null.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class WorkListParser extends BaseDataParser {
    WorkListParser(PersonalActivity activity) {
        this.activity = activity;
    }

    public WorkListBean parseBean(String str)
    {
        // Null or empty input yields null without calling fastjson.
        if (null != str && !str.equals(""))
            return JSON.parseObject(str, WorkListBean.class);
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
