/*
 * Shows the locally stored messages of one type, chosen by the launching intent's "msgType", in a
 * pull-to-refresh swipe list, and reacts to row taps. For types "1" and "2" a tap asks the server
 * for a 15-row page tied to the row's id; for other types it opens the sender's profile. Server
 * results and local pages from setPage both go through onSuccess. That method and the failure
 * callbacks share the messages list, the page counter and the isRefreshing flag: a result either
 * replaces the list or extends it, and the counter is rolled back when a load brings nothing.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.ImageLoaderHelper;
import com.dorsarex.entity.UmengMessageBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.framework.util.StringUtils;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.dorsarex.handmark.pulltorefresh.library.SwipeListView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import com.dorsarex.dhutils.DimenUtils;

public class MessagePlActivity extends VehicleActivity implements
		OnClickListener, OnItemClickListener, ResponseCallback<List<UmengMessageBean>> {

	/**
	 * The adapter is given this same list instance, so every change is made in place and followed
	 * by notifyDataSetChanged.
	 */
	private ArrayList<UmengMessageBean> messages;
	private PullToRefreshSwipteListView pullRefreshList;
	private MessageAdapter adapter;
	private ListView listView;
	/**
	 * A 1-based page counter that the callbacks move back after an empty or failed load;
	 * isRefreshing decides whether a result replaces the list or is appended to it.
	 */
	int page = 1;
	boolean isRefreshing = false;
	private LinearLayout emptyLayout;
	private String msgType="";
	private final String queryUrl = "/app/bizNews/queryBizNewsPage.do?timestamp=";
	/**
	 * Reused for every request; fetchMessages clears it before appending.
	 */
	private StringBuffer urlBuffer = new StringBuffer();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_message);

		super.initTitleBar();
		super.setTitleText("消息");
		rightButton.setText("清空");
		rightButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		// INVISIBLE rather than GONE, so the button keeps its space in the title bar.
		rightButton.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightButton
				.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		rightButton.requestLayout();

		
		pullRefreshList = (PullToRefreshSwipteListView) findViewById(R.id.pullRefreshList);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		// Only a pull at the bottom of the list fires the listener, so the gesture means "load
		// more".
		pullRefreshList.setMode(Mode.PULL_FROM_END);
		listView = pullRefreshList.getRefreshableView();
		// 设置滑动删除按钮的宽度
		((SwipeListView) listView).setRightViewWidth(DimenUtils.dipToPx(this,
				80));
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));


		messages = new ArrayList<UmengMessageBean>();
		adapter = new MessageAdapter(this,this);
		adapter.setItems(messages);
		listView.setAdapter(adapter);
		// Must be read before loadMessages, because storedMessages builds its query from it.
		msgType=getIntent().getStringExtra("msgType");
		loadMessages();

		pullRefreshList.setOnRefreshListener(new MessagePullListener(this));

		listView.setOnItemClickListener(this);
	}

	/** 从本地数据库加载消息 */
	private void loadMessages() {
		List<UmengMessageBean> temp = storedMessages();
		if (temp.size() > 0) {
			messages.addAll(temp);
			adapter.notifyDataSetChanged();
			pullRefreshList.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			pullRefreshList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 本地数据库中本类消息, 新的在前 */
	private List<UmengMessageBean> storedMessages() {
		String where="";
		// Types "1" and "2" share one query; any other type is quoted with each single quote
		// doubled, so a value a'b becomes msgtype = 'a''b' and stays inside the literal.
		if(msgType.equals("1")||msgType.equals("2")){
			where=" msgtype in ('1','2')";
		}else{
			where=" msgtype = '"+msgType.replace("'", "''")+"'";
		}
		String sql = where + " order by time desc";
		return dbHelper.findAllByWhere(UmengMessageBean.class,sql);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String creatUserId ="";
		if (VehicleApp.getInstance().getUser() == null
				|| TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			openActivity(LoginActivity.class);
		} else {
			if(msgType.equals("1")||msgType.equals("2")){
				// For these types the row's hidden tv_nid text is the message id used as bizId in
				// the server query.
				creatUserId=((TextView)view.findViewById(R.id.tv_nid)).getText().toString();
				fetchMessages(creatUserId);
			}else{
				creatUserId=((TextView)view.findViewById(R.id.tv_user_id)).getText().toString();
				Intent intent = new Intent(this,
						PersonalActivity.class);
				intent.putExtra("userId", creatUserId);
				this.startActivity(intent);
			}
		}
	}

	/** 本地消息的第page页(每页15条), 像请求返回一页那样交给onSuccess; 已在列表中的不再加入 */
	void setPage(int page) {
		List<UmengMessageBean> stored = storedMessages();
		List<UmengMessageBean> temp = new ArrayList<UmengMessageBean>();
		// Bounds are clamped to the list size: with 20 stored rows, page 2 gives subList(15, 20),
		// 5 rows, and page 3 gives subList(20, 20), an empty page.
		for (UmengMessageBean bean : stored.subList(Math.min((page - 1) * 15, stored.size()), Math.min(page * 15, stored.size()))) {
			boolean listed = false;
			for (UmengMessageBean shown : messages) {
				// Ids are compared with ==, and matches are ORed together, so the inner loop
				// always runs over the whole list.
				listed |= shown.getId() == bean.getId();
			}
			// During a refresh every row of the page is kept, because onSuccess clears the list
			// before adding.
			if (isRefreshing || !listed) {
				temp.add(bean);
			}
		}
		// A null request is passed, which works because onSuccess reads only the response.
		onSuccess(null, new Response<List<UmengMessageBean>>(temp));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		default:
			break;
		}
	}

	private void showEmptyViewIfNeeded() {
		if (pullRefreshList.getEmptyView() == null) {
			View empty = View.inflate(this, R.layout.view_empty_data, null);
			TextView text = (TextView) empty.findViewById(R.id.text_empty_data);
			text.setText("暂无消息");
			pullRefreshList.setEmptyView(empty);
		}
	}

	@Override
	public void onSuccess(Request<List<UmengMessageBean>> request,
			Response<List<UmengMessageBean>> response) {
		List<UmengMessageBean> temp = response.getResult();
			// A non-empty result is appended, or replaces the list on refresh; an empty one undoes
			// the page step when loading more, or clears the list when refreshing.
			if (temp != null && temp.size() > 0) {
				if (isRefreshing)
					messages.clear();
				messages.addAll(temp);
			} else {
				if (!isRefreshing) {
					page--;
				} else {
					messages.clear();
				}
			}
			adapter.notifyDataSetChanged();
			pullRefreshList.onRefreshComplete();
			// Only a full page of 15 allows another pull-to-load; a shorter page means the end has
			// been reached.
			if (temp != null && temp.size() >= 15) {
				pullRefreshList.setPullLoadEnabled(true);
			} else {
				pullRefreshList.setPullLoadEnabled(false);
			}
		showEmptyViewIfNeeded();
	}

	@Override
	public void onFailure(Request<List<UmengMessageBean>> request) {
			// Moving back means the next pull asks for the same page again; page 1 is never
			// lowered.
			if (page != 1)
				page--;
			pullRefreshList.onRefreshComplete();

			showEmptyViewIfNeeded();

	}

	@Override
	public void onProgress(Request<List<UmengMessageBean>> request, int httpCode) {
			if (page != 1)
				page--;

			pullRefreshList.onRefreshComplete();

			showEmptyViewIfNeeded();
	}

	@Override
	public void onError(Request<List<UmengMessageBean>> request, RequestError error) {
			if (page != 1)
				page--;

			pullRefreshList.onRefreshComplete();

			showEmptyViewIfNeeded();
	}
	
	final void loadAvatar(CircleImageView imageView, int drawable, String url) {
		// With no URL the placeholder resource is shown directly instead of going through the
		// image loader.
		if (!StringUtils.isEmpty(url)) {

			ImageLoaderHelper h = ImageLoaderHelper.getInstance();
			h.displayImage(url, imageView, drawable);
		} else {
			imageView.setImageResource(drawable);
		}
	}
	
	/** 按消息 id 分页查询对应的资讯 */
	private void fetchMessages(String bizId) {
		int method = 4;
		Request request = new Request();
		request.setMethod(method);
		request.setParser(new HomeDataParser(this));
		String url = "";
		long timestamp = System.currentTimeMillis();
		try {
			// Clearing the shared buffer keeps the previous request's query out of this URL.
			urlBuffer.setLength(0);
			urlBuffer.append(queryUrl);
			urlBuffer.append(timestamp);
			urlBuffer.append("&rows=").append(15);
			urlBuffer.append("&page=").append(page);
			urlBuffer.append("&id=").append(bizId);
			urlBuffer.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
			// The whole query, timestamp included, is DES-encrypted and appended to the host as
			// the path.
			url = "http://app-server.example/"
					+ DesEncryptor.encrypt(urlBuffer.toString());
			request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor eq = new RequestExecutor(this);
		eq.setShowLoading(false);
		// No loading indicator is shown and the request cannot be cancelled by the user.
		eq.setCancelable(false);
		eq.execute(request, new HomeQueryCallback(this));

	}
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking; each onResume here is paired with onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
