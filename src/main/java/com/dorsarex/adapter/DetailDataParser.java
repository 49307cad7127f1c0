/*
 * Parser the request framework calls with the raw response body, turning JSON text into a
 * DetailDataBean with fastjson.
 */
package com.dorsarex.adapter;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class DetailDataParser extends BaseDataParser {

    final NearbyPeopleAdapter adapter;

    DetailDataParser(NearbyPeopleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object parse(String resp) {

        return parseDetail(resp); // 解析JSON数据
    }

    public DetailDataBean parseDetail(String resp) {
        // Null or empty bodies yield null, which AttentionRequestCallback treats as not a success.
        if (null == resp || resp.equals("")) {
            return null;
        }
        return JSON.parseObject(resp, DetailDataBean.class);
    }

}
