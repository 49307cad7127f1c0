package com.dorsarex.fragment;

import com.dorsarex.alibaba.fastjson.JSON;
import com.dorsarex.entity.HrVOBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.xutils.common.util.CacheManager;

import java.util.List;

/**
 * Parses a JSON array of HrVOBean.
 */
class HrDataParser extends BaseDataParser {
    private final HttpFragment fragment;

    HrDataParser(HttpFragment httpFragment) {
        fragment = httpFragment;
    }

    @Override
    public Object parse(String json) {
        return parseHrData(json);
    }

    public List<HrVOBean> parseHrData(String json) {
        List<HrVOBean> domains = null;
        if (json == null || json.equals(""))
            return null;
        // The raw JSON is cached before parsing, so malformed input is still stored. Any parse
        // exception propagates to the caller.
        CacheManager.put("hrdate", json);
        domains = JSON.parseArray(json, HrVOBean.class);
        return domains;
    }
}
