/*
 * Turns a login response body into a LoginBean with fastjson; parse just delegates to parseLogin.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class SplashLoginParser extends BaseDataParser {
    final SplashActivity activity;

    SplashLoginParser(SplashActivity activity) {
        this.activity = activity;
    }

    public LoginBean parseLogin(String content) {
        LoginBean bean = null;
        // A null or empty body returns null without parsing, so the caller must allow for a null
        // bean.
        if (content != null && !content.equals("")) {
            bean = JSON.parseObject(content, LoginBean.class);
        }
        return bean;
    }

    @Override
    public Object parse(String content) {
        return parseLogin(content);
    }
}
