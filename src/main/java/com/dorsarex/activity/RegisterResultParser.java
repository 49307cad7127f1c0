/*
 * Converts the registration response text into a SimpleBaseBean with fastjson. Null or empty text
 * returns null without parsing, and parse simply delegates to parseBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class RegisterResultParser extends BaseDataParser {
    final RegisterActivity activity;

    RegisterResultParser(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String data) {
        return parseBean(data);
    }

    public SimpleBaseBean parseBean(String data) {
        SimpleBaseBean result = null;
        if (data != null && !data.equals("")) {
            result = JSON.parseObject(data, SimpleBaseBean.class);
        }
        return result;
    }

}
