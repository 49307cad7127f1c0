/*
 * Opens PersonalActivity for the tapped nearby person, passing the bean's id as the string extra
 * "userId"; taps that ShareHelper.isRapidClick reports as rapid are dropped.
 */
package com.dorsarex.adapter;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.PersonalActivity;
import com.dorsarex.entity.NearbyPeopleBean;
import com.dorsarex.share.ShareHelper;

class PersonalClickListener implements View.OnClickListener {
    final NearbyPeopleAdapter adapter;

    private final NearbyPeopleBean bean;

    PersonalClickListener(NearbyPeopleAdapter adapter, NearbyPeopleBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

	@Override
	public void onClick(View v) {
		if (!ShareHelper.isRapidClick()) {
			Intent intent=new Intent(adapter.activity,PersonalActivity.class);
			intent.putExtra("userId", String.valueOf(bean.getId()));
			adapter.activity.startActivity(intent);
		}
	}
}
