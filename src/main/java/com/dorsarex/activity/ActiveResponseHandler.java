/*
 * Turns a response string into an ActiveDataBean with fastjson. parse delegates to
 * parseActiveData, so the base parser's generic entry point returns the typed bean.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ActiveDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ActiveResponseHandler extends BaseDataParser {
    final ActiveActivity activity;

    ActiveResponseHandler(ActiveActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object parse(String s) {
        return parseActiveData(s);
    }

    public ActiveDataBean parseActiveData(String s) {
        // A null or empty string returns null before JSON.parseObject is reached.
        if (s != null && !s.equals(""))
            return JSON.parseObject(s, ActiveDataBean.class);
        else
            return null;
    }
}
