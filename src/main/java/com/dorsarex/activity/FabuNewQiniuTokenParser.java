/*
 * Parses the upload-token reply into a QiniuTokenBean with fastjson. parse hands the text to
 * parseTokenBean and returns its result.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.QiniuTokenBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class FabuNewQiniuTokenParser extends BaseDataParser {

    final FabuNewActivity activity;

    FabuNewQiniuTokenParser(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public Object parse(String response) {
        QiniuTokenBean tokenBean = parseTokenBean(response);
        return tokenBean;
    }

    public QiniuTokenBean parseTokenBean(String response) {
        // Null or empty text returns null instead of a bean.
        if (response != null && !response.equals("")) {
            return JSON.parseObject(response, QiniuTokenBean.class);
        }
        return null;
    }
}
