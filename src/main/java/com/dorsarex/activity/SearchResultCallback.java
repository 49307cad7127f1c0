/*
 * Merges search responses into the search activity's resultData and drives the pull-to-refresh
 * list. Page 1 replaces earlier results and later pages append to them; every failure path keeps
 * the shown results, steps the page counter back and ends the refresh.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.HomeDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

class SearchResultCallback implements ResponseCallback<HomeDataBean>{
	final SearchActivity activity;
	
	SearchResultCallback(SearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Request<HomeDataBean> request,
			Response<HomeDataBean> response) {
		if(response!=null){
			// Page 1 means a new search, so old rows are dropped before the new ones are added.
			if(this.activity.page==1){ //刷新列表
				this.activity.resultData.clear();
			}
			HomeDataBean result = new HomeDataBean();
			result=response.getResult();
			ArrayList<HomeDataDetailBean> resultBeen = result.getRows();
			// A missing or empty row list still completes the refresh and notifies the adapter.
			if(resultBeen!=null&&resultBeen.size()>0){
				this.activity.resultData.addAll(resultBeen);
			}
			this.activity.resultList.onRefreshComplete();
			this.activity.searchAdapter.notifyDataSetChanged();
			LogUtils.debug("yinzl", "total:"+result.getTotal()+";"+result.getPage());
			// Load-more stays on until total equals page; e.g. total 3 with page 3 disables it,
			// while total 3 with page 2 keeps it on.
			if(result.getTotal()==result.getPage()){
				this.activity.resultList.setPullLoadEnabled(false);
			}else{
				this.activity.resultList.setPullLoadEnabled(true);
			}
			this.activity.searchAdapter.notifyDataSetChanged();
			activity.showResults(this.activity.resultData);
		}else{
			// A null response steps the counter back one page (3 becomes 2) but leaves page 1
			// alone.
			if(this.activity.page>1){
				this.activity.page=this.activity.page-1;
			}
		}
	}

	@Override
	public void onFailure(Request<HomeDataBean> request) {
		activity.showResults(this.activity.resultData);
		if(this.activity.page>1){
			this.activity.page=this.activity.page-1;
		}
		ToastUtils.show(activity, "搜索失败");
		this.activity.resultList.onRefreshComplete();
		
	}

	@Override
	public void onProgress(Request<HomeDataBean> request, int responseCode) {
		// A progress report is handled the same way as a failure.
		activity.showResults(this.activity.resultData);
		if(this.activity.page>1){
			this.activity.page=this.activity.page-1;
		}
		ToastUtils.show(activity, "搜索失败");
		this.activity.resultList.onRefreshComplete();
		
	}

	@Override
	public void onError(Request<HomeDataBean> request,
			RequestError requestError) {
		activity.showResults(this.activity.resultData);
		if(this.activity.page>1){
			this.activity.page=this.activity.page-1;
		}
		ToastUtils.show(activity, "搜索失败");
		this.activity.resultList.onRefreshComplete();
	}

}
