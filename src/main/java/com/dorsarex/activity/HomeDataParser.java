/*
 * Turns the raw response text of MessagePlActivity's home-data query into a HomeDataBean using
 * fastjson.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class HomeDataParser extends BaseDataParser {
    final MessagePlActivity activity;

    HomeDataParser(MessagePlActivity messagePlActivity) {
        this.activity = messagePlActivity;
    }

    @Override // BaseDataParser
    public Object parse(String str) {
        return parseHomeData(str);
    }

    /**
     * Null or empty text yields null, and any parse exception is printed and also yields null, so
     * callers get a bean or null instead of an exception.
     */
    public HomeDataBean parseHomeData(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        try {
            return JSON.parseObject(str, HomeDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
