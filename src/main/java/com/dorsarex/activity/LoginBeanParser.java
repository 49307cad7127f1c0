/*
 * Parses the login reply into a LoginBean with fastjson. parse hands the text to parseLoginBean
 * and returns its result.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.LoginBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class LoginBeanParser extends BaseDataParser {

    final LoginActivity activity;

    LoginBeanParser(LoginActivity loginactivity) {
        this.activity = loginactivity;
    }

    @Override
    public Object parse(String response) {
        LoginBean loginBean = parseLoginBean(response);
        return loginBean;
    }

    public LoginBean parseLoginBean(String response) {
        // Null or empty text returns null instead of a bean.
        if (response != null && !response.equals("")) {
            return JSON.parseObject(response, LoginBean.class);
        }
        return null;
    }
}
