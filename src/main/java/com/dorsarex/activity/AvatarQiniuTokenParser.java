/*
 * Turns the token response text into a QiniuTokenBean with fastjson. The entry point parse simply
 * delegates to parseToken.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.QiniuTokenBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class AvatarQiniuTokenParser extends BaseDataParser {
    final PersonalSettingActivity activity;

    AvatarQiniuTokenParser(final PersonalSettingActivity personalSettingActivity) {
        this.activity = personalSettingActivity;
    }

    @Override
    public Object parse(String data) {
        return parseToken(data);
    }

    public QiniuTokenBean parseToken(String data) {
        QiniuTokenBean tokenMsg = null;
        // Null or empty text is not parsed at all, so the method returns null instead of a bean.
        if (data != null && !data.equals("")) {
            tokenMsg = JSON.parseObject(data, QiniuTokenBean.class);
        }
        return tokenMsg;
    }
}
