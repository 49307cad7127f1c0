/*
 * Parses a hot-feed JSON object into a HomeDataBean. The raw text is cached under "hotData" only
 * when the result has rows and the fragment is on page 1.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.xutils.common.util.CacheManager;

class TopDataParser extends BaseDataParser {
    private final HomeFragmentTop fragment;

    TopDataParser(HomeFragmentTop top) {
        this.fragment = top;
    }

    @Override
    public Object parse(String json) {
        return parseTopData(json);
    }

    public HomeDataBean parseTopData(String json) {
        // Null or empty input returns null without attempting a parse.
        if (json == null || json.equals(""))
            return null;
        HomeDataBean data = null;
        try {
            data = JSON.parseObject(json, HomeDataBean.class);
            // A result with null or empty rows is reported as null rather than as an empty bean.
            if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                // Later pages never overwrite the cached first page.
                if (fragment.page == 1)
                    CacheManager.putString("hotData", json);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }
}
