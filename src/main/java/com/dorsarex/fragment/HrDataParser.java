/*
 * Turns the HR list's JSON array response into a list of HrVOBean and caches the raw text under
 * "hrdate".
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HrVOBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.xutils.common.util.CacheManager;

import java.util.List;

class HrDataParser extends BaseDataParser {
    private final ListFragment fragment;

    HrDataParser(ListFragment httpFragment) {
        fragment = httpFragment;
    }

    @Override
    public Object parse(String json) {
        return parseHrData(json);
    }

    public List<HrVOBean> parseHrData(String json) {
        List<HrVOBean> domains = null;
        // Null or empty input returns null and leaves the cache untouched.
        if (json == null || json.equals(""))
            return null;
        // Caching runs before parseArray, so the raw text is stored even if parsing then throws.
        // No exception is caught here.
        CacheManager.putString("hrdate", json);
        domains = JSON.parseArray(json, HrVOBean.class);
        return domains;
    }
}
