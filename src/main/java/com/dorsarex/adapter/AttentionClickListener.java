/*
 * Click handler for a nearby person's follow button that passes the bound bean's id, as a string,
 * and its current is_attention value to the adapter's saveAttention.
 */
package com.dorsarex.adapter;

import android.view.View;

import com.dorsarex.entity.NearbyPeopleBean;

class AttentionClickListener implements View.OnClickListener {
    final NearbyPeopleAdapter adapter;

    private final NearbyPeopleBean bean;

    AttentionClickListener(NearbyPeopleAdapter adapter, NearbyPeopleBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
	public void onClick(View v) {
		adapter.saveAttention(String.valueOf(bean.getId()),bean.getIs_attention());
	}
}
