/*
 * Turns a response body into a SimpleBaseBean with fastjson; parse just delegates to
 * parseSimpleBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class NicknameResponseParser extends BaseDataParser{
    final UpdateNicknameActivity activity;

    NicknameResponseParser(UpdateNicknameActivity activity) {
        this.activity = activity;
    }

    public SimpleBaseBean parseSimpleBean(String content) {
        SimpleBaseBean bean = null;
        // A null or empty body returns null without a parse attempt, so whoever gets the result
        // must allow for null.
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
