/*
 * Turns the raw favorites-list response text into a ShouCangListBean with fastjson, the result
 * type that CollectionListCallback reads.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ShouCangListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 收藏列表Parser
 */
class CollectionListParser extends BaseDataParser {
    final MyFragment fragment;

    CollectionListParser(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object parse(String rawData) {
        return parseCollectionList(rawData);
    }

    public ShouCangListBean parseCollectionList(String rawData) {
        // Null or empty text returns null and is never passed to fastjson.
        if (rawData != null && !rawData.equals("")) {
            return JSON.parseObject(rawData, ShouCangListBean.class);
        } else {
            return null;
        }
    }
}
