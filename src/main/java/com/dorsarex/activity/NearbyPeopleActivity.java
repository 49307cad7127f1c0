/*
 * Lists users near the current location, fetched a page at a time from the server, and keeps each
 * row's follow state current. When the activity is created it injects its views, fills the adapter
 * and starts the request. It also registers with EventBus so that follow changes made elsewhere
 * update matching rows, and it unregisters when destroyed.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.NearbyPeopleAdapter;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.NearbyPeopleBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;

import java.util.ArrayList;

public class NearbyPeopleActivity extends VehicleActivity {
	@ViewInject(R.id.list)
	PullToRefreshListView listView;
	ArrayList<NearbyPeopleBean> people;
	NearbyPeopleAdapter adapter;
	private String pageSize = "10";
	int page = 1;
	@ViewInject(R.id.empty_layout)
	LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_people);
		// initViews must run first, because ViewUtils.inject fills listView and emptyLayout, and
		// initAdapter uses listView.
		initViews();
		initAdapter();
		EventBus.getDefault().register(this);
	}

	private void initViews() {
		ViewUtils.inject(this);
		super.initTitleBar();
		super.setTitleText("附近的人");
	}

	private void initAdapter() {
		people = new ArrayList<NearbyPeopleBean>();
		adapter = new NearbyPeopleAdapter(this);
		adapter.setItems(people);
		listView.setAdapter(adapter);
		loadNearbyPeople();// 获取附近的人
	}

	// 获取附近的人
	private void loadNearbyPeople() {
		int method = 4;
		Request request = new Request();
		request.setMethod(method);
		request.setParser(new NearbyPeopleParser(this));
		// Reads the user id, sex and location without null checks, so a logged-in user and a known
		// location are preconditions; the plain query is encrypted before it is sent.
		String url = "/app/vuser/queryVUserPageBYJwd.do?rows=" + pageSize
				+ "&page=" + page + "&user_id="
				+ VehicleApp.getInstance().getUser().getId() + "&longitude="
				+ VehicleApp.getInstance().getLocation().getLongitude()
				+ "&latitude="
				+ VehicleApp.getInstance().getLocation().getLatitude()
				+ "&sex=" + VehicleApp.getInstance().getUser().getSex();
		try {
			url = "http://app-server.example/" + DesEncryptor.encrypt(url);
			request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor eq = new RequestExecutor(this);
		eq.setShowLoading(false);
		eq.setCancelable(true);
		eq.execute(request, new NearbyPeopleCallback(this));
	}

	// 用户关注后，更新列表中的关注状态
	public void onEventMainThread(EventMessage ms) {
		if (VehicleApp.getInstance().getUser() == null
				|| TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId()))
			return;
		// 刷新用户关注状态
		if (ms != null) {
			switch (ms.getType()) {
			case 2:
				for (int i = 0; i < people.size(); i++) {
					if (ms.getUserId().equals(String.valueOf(people.get(i).getId()))) {
						people.get(i).setIs_attention(
								Integer.valueOf(ms.getState()));
						adapter.notifyDataSetChanged();
					}
				}

				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Paired with the register call in onCreate, so events stop reaching this activity once it
		// is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
