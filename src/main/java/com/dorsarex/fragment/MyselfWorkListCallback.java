/*
 * Applies the result of a works-list request to the fragment. On success, it writes the record
 * count to both count views and appends the returned rows. On the first page, it first clears
 * worksList and reseeds it with two placeholder WorkBeans, which is why the tab listeners treat a
 * size of 2 or less as unloaded. It then updates worksHasMore and pull-load. On error, failure,
 * progress or a null response, it steps worksPageNumber back so the same page is asked for again.
 * If already on page 1, it resets the list to the two placeholders instead.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.entity.WorkListBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import java.util.ArrayList;

class MyselfWorkListCallback implements ResponseCallback<WorkListBean> {
	final MyselfFragment fragment;

    MyselfWorkListCallback(MyselfFragment my) {
	fragment = my;
}
	    @Override
	    public void onSuccess(Request<WorkListBean> parsedRequest,
	            Response<WorkListBean> response) {
	        // 请求成功，更新数据
	        if(response != null){
	        	WorkListBean bean = response.getResult();
	        	this.fragment.topWorksCount.setText(bean.getRecords()+"");
	        	this.fragment.titleWorksCount.setText(bean.getRecords()+"");
	        	ArrayList<WorkBean> datas = bean.getRows();
	        	if(datas != null && datas.size()>0){
	        		// Only page 1 clears the list, so later pages append after the placeholders
	        		// and earlier rows.
	        		if(this.fragment.worksPageNumber == 1){
	        		this.fragment.worksList.clear();
	               	// The same placeholder object is added twice to fill positions 0 and 1, so
	               	// real rows start at position 2.
	               	WorkBean placeholder = new WorkBean();
	            	this.fragment.worksList.add(placeholder);
	            	this.fragment.worksList.add(placeholder);
	        		}
	        		this.fragment.worksList.addAll(datas);
	        	}else{
	        		
	        		// An empty page only ends the refresh indicator, leaving existing rows
	        		// untouched.
	        		this.fragment.listView.onRefreshComplete();
	        	}
	        	this.fragment.worksAdapter.notifyDataSetChanged();
	  			// More pages remain unless getTotal equals getPage. For example, total 3 and page
	  			// 3 disables pull-load, while total 3 and page 2 keeps it enabled.
	  			if(bean.getTotal()== bean.getPage()){
	  				this.fragment.worksHasMore = false;
	  				this.fragment.listView.setPullLoadEnabled(false);
	  			}else{
	  				this.fragment.worksHasMore = true;
	  				this.fragment.listView.setPullLoadEnabled(true);
	  			}
	        	this.fragment.listView.onRefreshComplete();	        	
	        }else{
	        	// A null response undoes the page increment, so the next pull asks for the same
	        	// page. Unlike the error paths, it also clears loaded rows back to the two
	        	// placeholders on any page.
	        	if(this.fragment.worksPageNumber >1){
	        	this.fragment.worksPageNumber = this.fragment.worksPageNumber-1;
	        	}
	        	 WorkBean data = new WorkBean();
	    		this.fragment.worksList.clear();
	          	this.fragment.worksList.add(data);
	          	this.fragment.worksList.add(data);
	            this.fragment.listView.onRefreshComplete();
	            this.fragment.worksAdapter.notifyDataSetChanged();
	            }
	    }

	    @Override
	    public void onError(Request<WorkListBean> request, RequestError error) {
	    	// Page above 1 only rolls the page number back and keeps the rows shown. Page 1 resets
	    	// the list to the two placeholders.
	    	if(this.fragment.worksPageNumber >1){
	        	this.fragment.worksPageNumber = this.fragment.worksPageNumber-1;
	        	}else{
	    	 WorkBean data = new WorkBean();
	 		this.fragment.worksList.clear();
	       	this.fragment.worksList.add(data);
	       	this.fragment.worksList.add(data);
	       	}
	       	this.fragment.worksAdapter.notifyDataSetChanged();
	        this.fragment.listView.onRefreshComplete();
	        
	       
	    }

	    @Override
	    public void onProgress(Request<WorkListBean> request, int statusCode) {

	    	// A progress notification takes the same rollback path as an error.
	    	if(this.fragment.worksPageNumber >1){
	        	this.fragment.worksPageNumber = this.fragment.worksPageNumber-1;
	        	}else{
	    	 WorkBean data = new WorkBean();
	    		this.fragment.worksList.clear();
	          	this.fragment.worksList.add(data);
	          	this.fragment.worksList.add(data);
	          	}
	          	this.fragment.worksAdapter.notifyDataSetChanged();
	            this.fragment.listView.onRefreshComplete();
	    }

	    @Override
	    public void onFailure(Request<WorkListBean> request) {
	    	// Failure behaves like onError: roll back the page, or reset to placeholders on page
	    	// 1.
	    	if(this.fragment.worksPageNumber >1){
	        	this.fragment.worksPageNumber = this.fragment.worksPageNumber-1;
	        	}else{
	    	WorkBean data = new WorkBean();
			this.fragment.worksList.clear();
	      	this.fragment.worksList.add(data);
	      	this.fragment.worksList.add(data);
	      	}
	      	this.fragment.worksAdapter.notifyDataSetChanged();
	        this.fragment.listView.onRefreshComplete();
	    }
	}
