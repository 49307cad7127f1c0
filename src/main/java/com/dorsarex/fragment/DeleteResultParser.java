/*
 * Parses a delete-request response into a SimpleBaseBean with fastjson; WorkDeleteCallback checks
 * that bean's message for "success".
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

/**
 * 删除结果PARSER
 */
class DeleteResultParser extends BaseDataParser {
    final MyFragment fragment;

    DeleteResultParser(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object parse(String rawData) {
        return parseDeleteResult(rawData);
    }

    public SimpleBaseBean parseDeleteResult(String rawData) {
        // Null or empty text returns null and is never passed to fastjson.
        if (rawData != null && !rawData.equals("")) {
            return JSON.parseObject(rawData, SimpleBaseBean.class);
        } else {
            return null;
        }
    }
}
