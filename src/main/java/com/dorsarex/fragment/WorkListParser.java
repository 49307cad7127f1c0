/*
 * Parses the raw works-list response into a WorkListBean with fastjson, the result type that
 * WorkListCallback reads.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 作品列表PARSER
 */
class WorkListParser extends BaseDataParser {
    final MyFragment fragment;

    WorkListParser(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object parse(String rawData) {
        return parseWorkList(rawData);
    }

    public WorkListBean parseWorkList(String rawData) {
        // Null or empty text returns null and is never passed to fastjson.
        if (rawData != null && !rawData.equals("")) {
            return JSON.parseObject(rawData, WorkListBean.class);
        } else {
            return null;
        }
    }
}
