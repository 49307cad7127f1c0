/*
 * Shows the works of one activity theme taken from the launching intent, with pull-to-refresh in
 * both directions, search, praise and follow toggles, and picking images to join. Every request
 * goes through the same path: a path-and-query string is built, encrypted by DesEncryptor into one
 * token after the host, and run by RequestExecutor with the parser and callback the caller picks.
 * The list shows the shared newsList, which onEventMainThread updates in place from EventBus
 * events. onEventMainThread stays active only between the register in onCreate and the unregister
 * in onDestroy.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 活动主题页: 主题下的作品列表(分页、搜索), 点赞、关注、分享, 选图参加活动
 */
public class ActiveActivity extends VehicleActivity {

	@ViewInject(R.id.pxlv_active)
	PullToRefreshListView listView;// 作品列表
	@ViewInject(R.id.et_search)
	EditText searchEditText;// 搜索框
	@ViewInject(R.id.btn_search)
	private View searchButton;
	@ViewInject(R.id.ll_empty)
	View emptyView;// 空页
	@ViewInject(R.id.active_img)
	private View joinView;// 参加活动

	ActiveListAdapter adapter;
	ArrayList<HomeDataDetailBean> newsList = new ArrayList<HomeDataDetailBean>();
	ArrayList<String> selectedImages;// 参加活动选中的图片
	int pageNo = 1;
	String keyword = "";// 搜索关键字
	boolean loadEnabled = true;
	int contentWidth;// 作品图片边长

	private HomeDataDetailBean activeBean;

	private final String newsUrl = "/app/bizNews/queryBizNewsPage.do?timestamp=";
	private final String praiseUrl = "/app/praise/praise.do?timestamp=";
	private final String attentionUrl = "/app/bizAttention/saveBizAttention.do?timestamp=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active);
		ViewUtils.inject(this);
		super.initTitleBar();
		// The intent must carry "activeBean", because the title and every query read it and would
		// throw on null.
		activeBean = (HomeDataDetailBean) getIntent().getSerializableExtra("activeBean");
		setTitleText(activeBean.getActivitythemename());
		// Edge of a work image: screen width minus 10dp, e.g. 1080 px at density 3 gives 1080 - 30
		// = 1050.
		contentWidth = getResources().getDisplayMetrics().widthPixels - DimenUtils.dipToPx(this, 10.0F);

		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new ActiveListAdapter(this, this);
		adapter.setItems(newsList);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new ActiveRefreshListener(this));
		listView.setOnScrollListener(new ActiveScrollListener(this));
		searchEditText.setOnEditorActionListener(new ActiveSearchActionListener(this));
		searchButton.setOnClickListener(new ActiveSearchClickListener(this));
		joinView.setOnClickListener(new ActiveImageClickListener(this));
		// Paired with the unregister in onDestroy, and this is what delivers events to
		// onEventMainThread.
		EventBus.getDefault().register(this);

		// newsList is still empty here, so the empty page shows until a load fills the list.
		updateEmptyState(newsList);
		loadNews();
	}

	/**
	 * 下拉刷新: 从第一页重新加载
	 */
	void loadNews() {
		// Goes back to the first page but keeps the current keyword, so a refresh repeats the last
		// search.
		pageNo = 1;
		queryNews(keyword, new ActiveDataParser(this), new ActiveLoadCallback(this), false);
	}

	/**
	 * 按关键字查询主题下的作品
	 */
	void searchNews(String kword, int page) {
		// The URL takes the pageNo field, so callers set it before calling; page only decides
		// whether the loading indicator shows, and it shows only for the first page.
		queryNews(kword, new ActiveResponseHandler(this), new ActiveListCallback(this), page == 1);
	}

	private void queryNews(String kword, BaseDataParser parser, ResponseCallback callback, boolean showLoading) {
		Request request = new Request();
		request.setMethod(4);
		request.setParser(parser);
		// The timestamp comes first so every later parameter starts with "&", e.g.
		// "...queryBizNewsPage.do?timestamp=1700000000000&rows=10&page=1&activity_theme=...".
		StringBuffer url = new StringBuffer(newsUrl).append(System.currentTimeMillis());
		url.append("&rows=").append(10).append("&page=").append(pageNo);
		url.append("&activity_theme=").append(activeBean.getActivity_theme());
		// An empty keyword adds no filter, so the whole theme is listed.
		if (!TextUtils.isEmpty(kword)) {
			url.append("&news_content=").append(kword);
		}
		// A logged-in user is sent by id; anyone else is sent as the device's ANDROID_ID under
		// user_name.
		if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			url.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
		} else {
			url.append("&user_name=").append(DialogUtils.getDeviceId(this));
		}
		// If encryption throws, the request keeps no URL and the exception is only printed.
		try {
			request.setUrl("http://app.example/" + DesEncryptor.encrypt(url.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(showLoading);
		executor.setShowError(false);
		executor.execute(request, callback);
	}

	/**
	 * 没有作品时显示空页
	 */
	void updateEmptyState(ArrayList<HomeDataDetailBean> list) {
		// Null and an empty list are treated the same.
		if (list == null || list.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * type 2点赞，3关注；点赞需要用到id,关注需要用到userId
	 */
	void requestAction(String type, HomeDataDetailBean bean) {
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new ActiveDetailParser(this));
		StringBuffer url = new StringBuffer();
		// Any type other than "2" is handled as follow. Both branches read getUser().getId()
		// without a null check, so a user must be logged in.
		if (type.equals("2")) {
			url.append(praiseUrl).append(System.currentTimeMillis());
			url.append("&praise_from_id=").append(VehicleApp.getInstance().getUser().getId());
			// The sent type is the opposite of the current state: is_praise "0" sends 1, and any
			// other value sends 0.
			url.append("&type=").append(bean.getIs_praise().equals("0") ? "1" : "0");// 1点赞，0取消点赞
			url.append("&praise_to_id=").append(bean.getUser_id());
			url.append("&praise_news_id=").append(bean.getId());
		} else {
			url.append(attentionUrl).append(System.currentTimeMillis());
			url.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
			// is_attention "0" sends 1; any other value sends 2.
			url.append("&type=").append(bean.getIs_attention().equals("0") ? "1" : "2");// 1关注，2取消关注
			url.append("&auser_id=").append(bean.getUser_id());
		}
		LogUtils.debug("yinzl", "request=" + url);
		try {
			request.setUrl("http://app.example/" + DesEncryptor.encrypt(url.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoading(false);
		// Errors are shown only for follow requests; praise fails quietly.
		executor.setShowError(type.equals("3"));
		executor.execute(request, new AttentionCallback(this, type, bean));
	}

	/**
	 * 选好图片后去发布, 作品归入本活动
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 with RESULT_OK continues, so a cancelled image pick does nothing.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			selectedImages = data.getStringArrayListExtra("select_result");
			Intent intent = new Intent(this, FabuNewActivity.class);
			intent.putExtra("default_list", selectedImages);
			// The theme id goes to the post page so the new post is filed under this theme.
			intent.putExtra("activeID", activeBean.getActivity_theme());
			openActivity(intent);
		}
	}

	/**
	 * 点赞、关注、评论数变化时刷新列表
	 */
	public void onEventMainThread(EventMessage event) {
		for (HomeDataDetailBean bean : newsList) {
			// Praise events change the count by one according to the new state, e.g. count "5"
			// with state "0" becomes "4". A count that is not numeric makes parseInt throw.
			if (event.getType() == 1 && event.getNewsId() == bean.getId()) {
				bean.setIs_praise(event.getState());
				bean.setPraise_count(Integer.parseInt(bean.getPraise_count()) + (event.getState().equals("0") ? -1 : 1) + "");
			} else if (event.getType() == 2 && event.getUserId().equals(bean.getUser_id())) {
				bean.setIs_attention(event.getState());
			} else if (event.getType() == 4 && event.getNewsId() == bean.getId()) {
				bean.setComment_count(event.getCommentCount());
			}
		}
		// One refresh after the whole loop instead of one per changed item.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
