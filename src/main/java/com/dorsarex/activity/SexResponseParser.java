/*
 * Turns a response body into a SimpleBaseBean with fastjson; parse just delegates to
 * parseSimpleBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SexResponseParser extends BaseDataParser{
    final UpdateSexActivity activity;

    SexResponseParser(UpdateSexActivity activity) {
        this.activity = activity;
    }

    public SimpleBaseBean parseSimpleBean(String content) {
        SimpleBaseBean bean = null;
        // A null or empty body returns null without parsing, so whoever receives the result must
        // expect null.
        if (content != null && !content.equals("")) {
            bean = JSON.parseObject(content, SimpleBaseBean.class);
        }
        return bean;
    }

    @Override
    public Object parse(String content) {
        return parseSimpleBean(content);
    }
}
