/*
 * Parses an upload token response body into a QiniuTokenBean with fastjson. A null or empty body
 * gives null.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.QiniuTokenBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class FabuQiniuTokenParser extends BaseDataParser {

    final FabuActivity activity;

    FabuQiniuTokenParser(FabuActivity fabuActivity) {
        activity = fabuActivity;
    }

    @Override
    public Object parse(String data) {
        // This is the framework's untyped entry point. It only forwards to parseQiniuToken, which
        // returns the typed bean.
        return parseQiniuToken(data);
    }

    public QiniuTokenBean parseQiniuToken(String text) {
        if (text == null || text.equals(""))
            return null;

        return JSON.parseObject(text, QiniuTokenBean.class);
    }

}
