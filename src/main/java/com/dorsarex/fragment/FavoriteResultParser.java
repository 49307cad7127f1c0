/*
 * Parses a favorite-request response into a SimpleBaseBean with fastjson; FavoriteCallback then
 * checks its message.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 收藏结果解析
 */
class FavoriteResultParser extends BaseDataParser {
    final MyFragment fragment;

    FavoriteResultParser(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object parse(String rawData) {
        return parseFavoriteResult(rawData);
    }

    public SimpleBaseBean parseFavoriteResult(String rawData) {
        // Null or empty text returns null and is never passed to fastjson.
        if (rawData != null && !rawData.equals("")) {
            return JSON.parseObject(rawData, SimpleBaseBean.class);
        } else {
            return null;
        }
    }
}
