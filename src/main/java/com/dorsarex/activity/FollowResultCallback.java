/*
 * Handles the server reply to a follow or unfollow request made from PersonalNewActivity. It runs
 * the follow-up work only when the parsed result's message is "success". In that case it starts
 * one thread that posts a list refresh event, then a second thread that posts either a follow
 * event or an unfollow event for the stored user id. Failure, progress and error replies do
 * nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

// 关注结果回调类，实现了ResponseCallback接口，用于处理网络请求结果
class FollowResultCallback implements ResponseCallback<DetailDataBean> {

	/**
	 * followState is the state before the click. The follow button passes the bean's is_attention
	 * value here.
	 */
	private final int followState; // 记录关注状态
	private final String userId; // 记录用户ID
	final PersonalNewActivity activity;  // Activity实例

	FollowResultCallback(final PersonalNewActivity activity, final int followState, final String userId) {
		this.activity = activity;
		this.followState = followState;
		this.userId = userId;
	}

	@Override
	public void onSuccess(final Request<DetailDataBean> request, final Response<DetailDataBean> response) {
		// A null response or null result is ignored, and no event is posted.
		if (response != null) {
			DetailDataBean bean = new DetailDataBean();
			bean = response.getResult();
			if (bean != null) {
				String status = bean.getMessage();
				// 判断关注结果是否成功
				if (status.equals("success")) {
					// 启动一个新的线程来发布列表刷新事件
					Thread t = new Thread(new FollowRefreshTask(this));
					t.start();

					// 根据关注状态启动相应的事件处理线程
					if (followState == 0) {
						// followState 0 leads to a posted state of "1", and any other value leads
						// to "0". The two threads run independently, so the refresh event and the
						// follow event may arrive in either order.
						t = new Thread(new FollowEventTask(this, userId));
						t.start();
					} else {
						t = new Thread(new UnfollowEventTask(this, userId));
						t.start();
					}
				}
			}
		}
	}

	@Override
	public void onFailure(final Request<DetailDataBean> request) {
		// 请求失败时的处理，此处为空
	}

	@Override
	public void onProgress(final Request<DetailDataBean> request, int errCode) {
		// 请求失败时的处理，此处为空
	}

	@Override
	public void onError(final Request<DetailDataBean> request, RequestError reqError) {
		// 请求失败时的处理，此处为空
	}
}
