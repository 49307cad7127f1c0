/*
 * Parses PersonalActivity's profile response text into a PersonInfoBean using fastjson.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class PersonInfoParser extends BaseDataParser {
    final PersonalActivity activity;

    PersonInfoParser(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // BaseDataParser
    public Object parse(String str) {
        return parsePersonInfo(str);
    }

    /**
     * Null or empty text gives null; parse exceptions are not caught here and pass on to whoever
     * called parse.
     */
    public PersonInfoBean parsePersonInfo(String str) {
        return (str == null || str.equals("")) ? null : JSON.parseObject(str, PersonInfoBean.class);
    }
}
