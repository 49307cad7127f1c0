/*
 * Converts a response body string into a ConcernListBean with fastjson; the framework calls parse,
 * which forwards to parseBean and returns its bean or null.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ConcernListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ConcernListParser extends BaseDataParser{
    ConcernListParser(PersonalActivity activity) {
        this.activity = activity;
    }

    public ConcernListBean parseBean(String str)
    {
        // Null or empty text yields null without calling fastjson.
        if (null != str && !str.equals(""))
            return JSON.parseObject(str, ConcernListBean.class);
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
