package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * Turns a response body into a ShouCangListBean, the collect list data; null or empty input gives
 * null.
 */
class FavoriteListParser extends BaseDataParser {
    FavoriteListParser(PersonalActivity activity) {
        this.activity = activity;
    }

    public ShouCangListBean parseBean(String str)
    {
        if (null != str && !str.equals(""))
            return JSON.parseObject(str, ShouCangListBean.class);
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
