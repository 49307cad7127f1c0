/*
 * Converts a nearby-people response string into a NearbyPeopleListBean using fastjson. When the
 * activity is on the first page, it also stores the raw text in CacheManager under
 * "NearbyPeopleData".
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.NearbyPeopleListBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.xutils.common.util.CacheManager;

class NearbyPeopleParser extends BaseDataParser {
    final NearbyPeopleActivity activity;

    NearbyPeopleParser(NearbyPeopleActivity nearbyPeopleActivity) {
        this.activity = nearbyPeopleActivity;
    }

    @Override // BaseDataParser
    public Object parse(String str) {
        return parseNearbyPeople(str);
    }

    public NearbyPeopleListBean parseNearbyPeople(String str) {
        NearbyPeopleListBean nearbyPeopleListBean = null;
        // Null or empty text skips both caching and parsing and returns null.
        if (!(str == null || "".equals(str))) {
            // Only page 1 is cached, and the text is written before parsing, so it is stored even
            // if parsing then throws.
            if (activity.page == 1) {
                CacheManager.putString("NearbyPeopleData", str);
            }
            nearbyPeopleListBean = JSON.parseObject(str, NearbyPeopleListBean.class);
        }
        return nearbyPeopleListBean;
    }
}
