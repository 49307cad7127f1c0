/*
 * Shows a pull-to-refresh swipe list of HrVOBean rows fetched page by page from a servlet.
 * initView wires the inner ListView to an HrAdapter over the items list, attaches a
 * RefreshListener and triggers an initial refresh. loadList sends the current page number with
 * HrListParser and HrListCallback, both given this fragment. showEmptyView installs a "no data"
 * placeholder at most once. The fields items, adapter, loading and page are package-visible.
 */
package com.dorsarex.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.entity.HrVOBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.dorsarex.handmark.pulltorefresh.library.SwipeListView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import com.dorsarex.dhutils.DimenUtils;

/**
 * @分页循环加载示例
 */
public class ListFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	@ViewInject(R.id.pull_refresh_list) PullToRefreshSwipteListView refreshListView; // 自定义下拉刷新控件
	private ListView listView; // 包含在PullToRefreshListView中的ListView视图
	/**
	 * Created in initView and handed to the adapter; it is null until onCreateView has run.
	 */
	ArrayList<HrVOBean> items;
	HrAdapter adapter;
	boolean loading = false; // 是否正在加载数据
	/**
	 * Page number sent with each load; starts at 1.
	 */
	int page = 1; // 当前页码

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);

		ViewUtils.inject(ListFragment.this, view); // 注入view和事件

		initView();

		return view;
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		// 配置PullToRefreshListView;
		refreshListView.setMode(Mode.PULL_FROM_START);
		
		// 配置PullToRefreshListView包含的listview
		listView = (ListView) refreshListView.getRefreshableView();
		// The inner list is cast to SwipeListView to set an 80dp right-side view width, converted
		// to pixels for this screen. The cast throws if the layout supplies a different ListView
		// type.
		ListView actualListView = listView;
		((SwipeListView) listView).setRightViewWidth(DimenUtils.dipToPx(getActivity(), 80));
        // A transparent selector removes the default highlight on pressed rows.
        actualListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		items = new ArrayList<HrVOBean>(); // ListView使用的数据源
		adapter = new HrAdapter(ListFragment.this,getActivity()); // ListView使用的适配器
		adapter.setItems(items);
		actualListView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new RefreshListener(ListFragment.this)); // 添加下拉刷新事件监听器
		actualListView.setOnItemClickListener(this); // 添加ListView子项点击事件监听器

		// Starts the refresh state as soon as the view is built, without waiting for a pull.
		refreshListView.setRefreshing(); // 执行初始刷新
	}

	/**
	 * 加载数据
	 * 
	 * @param isRefreshOperation
	 *            是否是刷新操作
	 */
	final void loadList(boolean isRefreshOperation) {
		// Only the page number is sent, as a string, so page 1 gives the params map {page=1}.
		Request request = new Request();
		request.setMethod(4); // 提交方式
		request.setParser(new HrListParser(this)); // 数据解析器
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(page));

		request.setUrl("http://10.202.1.39:8080/hr/ListServlet");
		request.setParams(params);

		RequestExecutor executor = new RequestExecutor(getActivity());
		// A refresh keeps the executor's loading indicator. Any other load turns it off.
		if (!isRefreshOperation)
			executor.setShowLoading(false);
		executor.execute(request, new HrListCallback(ListFragment.this)); // 提交请求并更新视图
	}

	/**
	 * 显示EMPTY VIEW
	 */
	final void showEmptyView() {
		// Checking for an existing empty view means repeated calls inflate the placeholder only
		// once.
		if (refreshListView.getEmptyView() == null) {
			View emptyView = View.inflate(getActivity(), R.layout.tip_blank_page, null);
			TextView tipTextView=(TextView)emptyView.findViewById(R.id.TipTextBox);
			tipTextView.setText("暂无数据");
			refreshListView.setEmptyView(emptyView);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onClick(View v) {
		
	}
	
	

}
