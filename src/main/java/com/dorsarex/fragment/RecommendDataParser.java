/*
 * Parses a recommend-feed JSON object into a HomeDataBean. The raw text is cached under
 * "recommendData" only when the result has rows and the fragment is on page 1.
 */
package com.dorsarex.fragment;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.xutils.common.util.CacheManager;

class RecommendDataParser extends BaseDataParser {
    private final HomeFragmentRecommend fragment;

    RecommendDataParser(HomeFragmentRecommend recommend) {
        this.fragment = recommend;
    }

    @Override
    public Object parse(String json) {
        return parseRecommendData(json);
    }

    public HomeDataBean parseRecommendData(String json) {
        // Null or empty input returns null without a parse attempt.
        if (json == null || json.equals(""))
            return null;
        HomeDataBean data = null;
        try {
            data = JSON.parseObject(json, HomeDataBean.class);
            // A result with null or empty rows is reported as null rather than as an empty bean.
            if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                // Only the first page is cached, so loading later pages does not replace it.
                if (fragment.page == 1)
                    CacheManager.putString("recommendData", json);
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
