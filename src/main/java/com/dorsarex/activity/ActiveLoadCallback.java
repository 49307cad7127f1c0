/*
 * Receives the result of a news page request for the activity. On success it replaces or extends
 * newsList, refreshes the adapter and sets whether pulling up can load more. Every other outcome
 * steps pageNo back and shows a failure toast, and all paths except a null response end the
 * refresh animation.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.ActiveDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;
import com.dorsarex.xutils.common.util.ToastUtils;

class ActiveLoadCallback implements ResponseCallback<ActiveDataBean> {
	final ActiveActivity activity;
	
	ActiveLoadCallback(ActiveActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ActiveDataBean> request,
			Response<ActiveDataBean> response) {
		// A null response returns at once, without ending the pull animation.
		if(response!= null){
			ActiveDataBean newsBean = new ActiveDataBean();
			 newsBean = response.getResult();
			ArrayList<HomeDataDetailBean> newsBeans = newsBean.getRows();
			// An empty or missing page leaves the list and the empty view untouched, and ends the
			// pull.
			if(newsBeans != null && newsBeans.size()>0){
				// Page 1 replaces the list, and later pages are appended to it.
				if(activity.pageNo == 1){
					activity.newsList.clear();
				}
				activity.newsList.addAll(newsBeans);
				activity.adapter.notifyDataSetChanged();
				
				// Loading more by pulling up is turned off once the reported page equals the
				// reported total, and turned back on otherwise.
				if(newsBean.getTotal()==newsBean.getPage()){
					activity.listView.setPullLoadEnabled(false);
				}else{
					activity.listView.setPullLoadEnabled(true);
				}
				
				activity.updateEmptyState(activity.newsList);
			}
			activity.listView.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(Request<ActiveDataBean> request) {
		// The page number is stepped back because the pull-up listener raised it before the
		// request was sent, so the next pull asks for the same page again. The check keeps it from
		// going below zero.
		if(activity.pageNo > 0){
			activity.pageNo --;
		}
		ToastUtils.show(activity, "查询失败");
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onProgress(Request<ActiveDataBean> request, int statusCode) {
		if(activity.pageNo > 0){
			activity.pageNo --;
		}
		ToastUtils.show(activity, "查询失败");
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onError(Request<ActiveDataBean> request, RequestError error) {
		if(activity.pageNo > 0){
			activity.pageNo --;
		}
		ToastUtils.show(activity, "查询失败");
		activity.listView.onRefreshComplete();
	}

}
