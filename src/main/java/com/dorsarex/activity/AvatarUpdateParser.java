/*
 * Converts the avatar-update response text into a SimpleBaseBean with fastjson. The parse entry
 * point delegates to parseBean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class AvatarUpdateParser extends BaseDataParser {
    final PersonalSettingActivity activity;

    AvatarUpdateParser(final PersonalSettingActivity personalSettingActivity) {
        this.activity = personalSettingActivity;
    }

    @Override
    public Object parse(String data) {
        return parseBean(data);
    }

    public SimpleBaseBean parseBean(String data) {
        SimpleBaseBean result = null;
        // Null or empty text skips parsing, and the method returns null.
        if (data != null && !data.equals("")) {
            result = JSON.parseObject(data, SimpleBaseBean.class);
        }
        return result;
    }
}
