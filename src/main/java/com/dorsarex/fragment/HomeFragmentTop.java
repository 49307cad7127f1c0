/*
 * Shows a two-column list of news items requested with type=2, and keeps their praise, comment,
 * collect and attention fields current from EventBus messages. onCreateView injects views,
 * attaches an adapter over the shared items list and registers for events. It then calls
 * loadHotNews and fills items from the "hotData" cache string when one is stored. loadHotNews
 * encrypts its query path with DesEncryptor and runs it through RequestExecutor, with
 * TopDataParser and TopDataCallback each bound to this fragment. The adapter reads items directly,
 * so all updates mutate that list and then call notifyDataSetChanged.
 */
package com.dorsarex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.HomeDataAdapter;
import com.alibaba.fastjson.JSON;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.view.xlistview.XListView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.CacheManager;

/**
 * 热点Top列表
 */
public class HomeFragmentTop extends Fragment{
	@ViewInject(R.id.top_list_view) XListView listView;
	HomeDataAdapter adapter;
	/**
	 * Page number written into the query as page=; starts at 1.
	 */
	int page=1;
	/**
	 * Shared with the adapter by setItems; edits must go into this list object, not a new one.
	 */
	ArrayList<HomeDataDetailBean> items=new ArrayList<HomeDataDetailBean>();
	private final String bizNewsUrl = "/app/bizNews/queryBizNewsPage.do?timestamp=";
	/**
	 * One buffer reused for every load, cleared by setLength(0) before each build.
	 */
	private StringBuffer urlBuilder=new StringBuffer();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_top, container,false);
		ViewUtils.inject(HomeFragmentTop.this, view);
		initListView();
		registerEventBus();
		loadHotNews();
		// The cache is parsed only when "hotData" holds a non-empty string. Its rows reach the
		// list through refreshItems.
		if(!TextUtils.isEmpty(CacheManager.getString("hotData"))){
			//解析缓存数据
			HomeDataBean hotBean=JSON.parseObject(CacheManager.getString("hotData"),HomeDataBean.class);
			refreshItems(hotBean.getRows());
		}
		return view;
	}
	
	private void refreshItems(ArrayList<HomeDataDetailBean> detialBeans){
		// A null or empty batch leaves the current list unchanged, so an empty response never
		// clears it.
		if(detialBeans!=null&&detialBeans.size()>0){
			items.clear();
			items.addAll(detialBeans);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void initListView(){
		// Two columns with pull-to-load enabled. Refresh and item taps are handled by
		// TopRefreshListener and TopItemClickListener.
		listView.setColumnCount(2);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new TopRefreshListener(this));
		adapter = new HomeDataAdapter(getActivity());
		adapter.setItems(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TopItemClickListener(this));
	}
	
	/**获取点赞，评论等信息*/
	final void loadHotNews() {
		// For page 2 and no logged-in user id, the unencrypted path reads
		// /app/bizNews/queryBizNewsPage.do?timestamp=<now>&rows=10&page=2&type=2&user_name=<device
		// id>. With a user id, user_id replaces user_name.
		Request<HomeDataBean> request = new Request<HomeDataBean>();
		request.setMethod(4);
		request.setParser(new TopDataParser(this));
		// An exception while building or encrypting the path is only printed. The executor below
		// still runs the request.
		try {
			urlBuilder.setLength(0);
			urlBuilder.append(bizNewsUrl);
			urlBuilder.append(System.currentTimeMillis());
			urlBuilder.append("&rows=").append(10);
			urlBuilder.append("&page=").append(page);
			urlBuilder.append("&type=2");
			if (VehicleApp.getInstance().getUser() != null&& !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
				//获取登录用户信息
				urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
			} else {
				//获取未登录用户唯一标志 
				urlBuilder.append("&user_name=")
						.append(DialogUtils.getDeviceId(getActivity()));
			}
			request.setUrl("http://api-host.example/" + DesEncryptor.encrypt(urlBuilder.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// No loading indicator, and the request is not cancellable.
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.setCancelable(false);
		executor.execute(request, new TopDataCallback(this));
	}
	
	/**
	 * 注册EventBus，主要用于处理收藏点赞等信息问题
	 */
	private void registerEventBus() {
		// Unregistering first keeps a second onCreateView from registering this fragment twice.
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
	}
	
	// EventBus
	public void onEventMainThread(EventMessage message) {
		// 判断message是否为空，可能会被post过来的null
		if (message != null) {
			// Updates are matched per item. Types 4, 3 and 1 match by news id and set the comment
			// count, collect state and praise state. Type 2 matches by user id and sets the
			// attention state on every item from that user.
			if(message.getType()==4){
				for(int i =0;i<items.size();i++){
					if(message.getNewsId() == items.get(i).getId()){
						items.get(i).setComment_count(message.getCommentCount());
					}
				}
			}
			if (message.getType() == 2) {
				for(int i =0;i<items.size();i++){
					if(message.getUserId().equals(items.get(i).getUser_id())){
						items.get(i).setIs_attention(message.getState());
					}
				}
			}
			if(message.getType()==3){
				for(int i =0;i<items.size();i++){
					if(message.getNewsId() == items.get(i).getId()){
						items.get(i).setIs_collect(message.getState());
					}
				}
			}
			if (message.getType() == 1) {
				for(int i =0;i<items.size();i++){
					if(message.getNewsId() == items.get(i).getId()){
						items.get(i).setIs_praise(message.getState());
						// A praise state of "0" turns a count of "7" into "6", and any other state
						// turns it into "8". The string count is parsed to int and written back.
						if(message.getState().equals("0")){
							items.get(i).setPraise_count((Integer.parseInt(items.get(i).getPraise_count())-1)+"");
						}else{
							items.get(i).setPraise_count((Integer.parseInt(items.get(i).getPraise_count())+1)+"");
						}
						
					}
				}
			}
			// Redraws once per non-null message, even when nothing matched.
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onDestroy() {
		// Matches the registration in onCreateView, so no events reach this fragment after
		// destruction.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Keeps the analytics session in step with this fragment's resume and pause.
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
}
