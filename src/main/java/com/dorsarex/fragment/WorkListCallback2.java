package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

/**
 * Fills worksList from a page of works: page 1 replaces the list, later pages are appended.
 */
class WorkListCallback2 implements ResponseCallback<WorkListBean> {
	final MyselfFragment fragment;

    WorkListCallback2(MyselfFragment my) {
	fragment = my;
}
	    @Override
	    public void onSuccess(Request<WorkListBean> parsedRequest,
	            Response<WorkListBean> response) {
	        // 请求成功，更新数据
	        if(response != null){
	        	WorkListBean bean = new WorkListBean();
	        	bean =response.getData();
	        	// Both count labels show the total record count, not the size of this page.
	        	this.fragment.worksCount.setText(bean.getRecords()+"");
	        	this.fragment.stickyWorksCount.setText(bean.getRecords()+"");
	        	ArrayList<WorkBean> datas = bean.getRows();
	        	if(datas != null && datas.size()>0){
	        		// On page 1 the list is reset with two blank entries first, matching the two
	        		// leading slots the tab listeners skip by selecting position 2.
	        		if(this.fragment.worksPage == 1){
	        		this.fragment.worksList.clear();
	               	WorkBean worksssr = new WorkBean();
	            	this.fragment.worksList.add(worksssr);
	            	this.fragment.worksList.add(worksssr);
	        		}
	        		this.fragment.worksList.addAll(datas);
	        	}else{
	        		
	        		this.fragment.pullListView.onPullUpRefreshComplete();
	        	}
	        	this.fragment.worksAdapter.notifyDataSetChanged();
	  			// When total equals the current page, this was the last page and pull-to-load is
	  			// turned off.
	  			if(bean.getTotal()== bean.getPage()){
	  				this.fragment.worksHasMore = false;
	  				this.fragment.pullListView.setPullLoadEnabled(false);
	  			}else{
	  				this.fragment.worksHasMore = true;
	  				this.fragment.pullListView.setPullLoadEnabled(true);
	  			}
	        	this.fragment.pullListView.onPullUpRefreshComplete();	        	
	        }else{
	        	// The page counter steps back so the next pull asks for the same page again; page
	        	// 1 is never lowered.
	        	if(this.fragment.worksPage >1){
	        	this.fragment.worksPage = this.fragment.worksPage-1;
	        	}
	        	 WorkBean data = new WorkBean();
	    		// The list goes back to just the two placeholders so the leading rows still
	    		// render.
	    		this.fragment.worksList.clear();
	          	this.fragment.worksList.add(data);
	          	this.fragment.worksList.add(data);
	            this.fragment.pullListView.onPullUpRefreshComplete();
	            this.fragment.worksAdapter.notifyDataSetChanged();
	            }
	    }

	    @Override
	    public void onError(Request<WorkListBean> request, RequestError error) {
	    	if(this.fragment.worksPage >1){
	        	this.fragment.worksPage = this.fragment.worksPage-1;
	        	}
	    	 WorkBean data = new WorkBean();
	 		this.fragment.worksList.clear();
	       	this.fragment.worksList.add(data);
	       	this.fragment.worksList.add(data);
	       	this.fragment.worksAdapter.notifyDataSetChanged();
	        this.fragment.pullListView.onPullUpRefreshComplete();
	        
	       
	    }

	    @Override
	    public void onHttpError(Request<WorkListBean> request, int statusCode) {

	    	if(this.fragment.worksPage >1){
	        	this.fragment.worksPage = this.fragment.worksPage-1;
	        	}
	    	 WorkBean data = new WorkBean();
	    		this.fragment.worksList.clear();
	          	this.fragment.worksList.add(data);
	          	this.fragment.worksList.add(data);
	          	this.fragment.worksAdapter.notifyDataSetChanged();
	            this.fragment.pullListView.onPullUpRefreshComplete();
	    }

	    @Override
	    public void onRequestFailed(Request<WorkListBean> request) {
	    	if(this.fragment.worksPage >1){
	        	this.fragment.worksPage = this.fragment.worksPage-1;
	        	}
	    	WorkBean data = new WorkBean();
			this.fragment.worksList.clear();
	      	this.fragment.worksList.add(data);
	      	this.fragment.worksList.add(data);
	      	this.fragment.worksAdapter.notifyDataSetChanged();
	        this.fragment.pullListView.onPullUpRefreshComplete();
	    }
	}
