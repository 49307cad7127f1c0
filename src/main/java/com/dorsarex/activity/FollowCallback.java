/*
 * Receives the network reply for a SearchActivity request tagged with a type string, and acts on
 * the HomeDataDetailBean it was built with. For type "3", a reply with the message "success" flips
 * the bean's is_attention flag between "0" and "1" and shows a toast. It then starts one thread
 * that posts the matching follow or unfollow EventMessage, and a second thread that posts a list
 * refresh event. Other types do nothing on success. For type "3", a non-success message or any
 * failure, progress or error report only shows a failure toast.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class FollowCallback implements ResponseCallback<DetailDataBean> {

	final SearchActivity activity;
	private final String type;
	private final HomeDataDetailBean bean;

	FollowCallback(final SearchActivity aActivity, final String aType, final HomeDataDetailBean aBean) {
		activity = aActivity;
		type = aType;
		bean = aBean;
	}

	@Override
	public void onSuccess(final Request<DetailDataBean> request, final Response<DetailDataBean> response) {
		DetailDataBean detailBean;
		if (response != null) {
			detailBean = new DetailDataBean();
			detailBean = response.getResult();
			if (detailBean != null) {
				if ("success".equals(detailBean.getMessage())) {
					if (!type.equals("2")) {
						// type "3" toggles the follow state of the result's user
						if (type.equals("3")) {
							// The flag is set on the bean before its task thread starts, so the
							// task only reads the bean's user id.
							if (bean.getIs_attention().equals("0")) {
								ToastUtils.show(activity, "关注成功");
								bean.setIs_attention("1");
								new Thread(new FollowPostTask(this, bean)).start();
							} else {
								bean.setIs_attention("0");
								ToastUtils.show(activity, "取消关注");
								new Thread(new UnfollowPostTask(this, bean)).start();
							}
							// This thread starts in both the follow and the unfollow case.
							new Thread(new RefreshEventTask(this)).start();
						}
					}
				} else {
					if (type.equals("3")) {
						ToastUtils.show(activity, "请求失败");
					}
				}
			}
		}
	}

	@Override
	public void onFailure(final Request<DetailDataBean> request) {
		if (type.equals("3")) {
			ToastUtils.show(activity, "请求失败");
		}
	}
	

	@Override
	public void onProgress(final Request<DetailDataBean> request, final int arg1) {
		if (type.equals("3")) {
			ToastUtils.show(activity, "请求失败");
		}
	}
	
	@Override
	public void onError(final Request<DetailDataBean> request, final RequestError arg1) {
		if (type.equals("3")) {
			ToastUtils.show(activity, "请求失败");
		}
	}

}
