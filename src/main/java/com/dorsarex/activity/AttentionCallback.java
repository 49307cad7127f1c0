/*
 * Handles the server reply to a follow or unfollow request that ActiveActivity made for one
 * HomeDataDetailBean. The bean is changed only when the request type is "3" and the reply message
 * is "success". In that case it flips the bean's is_attention flag between "0" and "1", shows a
 * toast and starts background threads: PostUserIdTask after following, AttentionEventRunnable
 * after unfollowing, and MyListRefreshTask after either. For type "3", a non-success message and
 * the failure, progress and error callbacks all show the same request-failed toast; other types
 * stay silent.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;
import com.dorsarex.xutils.common.util.ToastUtils;

class AttentionCallback implements ResponseCallback<DetailDataBean> {
    /**
     * Left package-visible; the background tasks started here receive this callback, not the
     * activity itself.
     */
    final ActiveActivity activity;
    private final String type;
    private final HomeDataDetailBean bean;

    AttentionCallback(ActiveActivity activeActivity, String str, HomeDataDetailBean homeDataDetailBean) {
        this.activity = activeActivity;
        this.type = str;
        this.bean = homeDataDetailBean;
    }

    @Override // ResponseCallback
    public void onSuccess(Request<DetailDataBean> request, Response<DetailDataBean> response) {
        if (response != null) {
            DetailDataBean detailDataBean = response.getResult();
            if (detailDataBean != null) {
                if ("success".equals(detailDataBean.getMessage())) {
                    // The condition reduces to type being "3", so any other type, including "2",
                    // leaves the bean untouched.
                    if (!type.equals("2") && type.equals("3")) {
                        // The bean's current flag sets the direction: "0" means this reply
                        // completed a follow, and any other value means an unfollow.
                        if (bean.getIs_attention().equals("0")) {
                            ToastUtils.show(activity, "关注成功");
                            bean.setIs_attention("1");
                            new Thread(new PostUserIdTask(this, bean)).start();
                        } else {
                            bean.setIs_attention("0");
                            ToastUtils.show(activity, "取消关注");
                            new Thread(new AttentionEventRunnable(this, bean)).start();
                        }
                        // Runs after both branches, so the list is refreshed whichever way the
                        // flag flipped.
                        new Thread(new MyListRefreshTask(this)).start();
                    }
                } else if (type.equals("3")) {
                    ToastUtils.show(activity, "请求失败");
                }
            }
        }
    }

    @Override // ResponseCallback
    public void onFailure(Request<DetailDataBean> request) {
        if (type.equals("3")) {
            ToastUtils.show(activity, "请求失败");
        }
    }

    @Override // ResponseCallback
    public void onProgress(Request<DetailDataBean> request, int i) {
        if (type.equals("3")) {
            ToastUtils.show(activity, "请求失败");
        }
    }

    @Override // ResponseCallback
    public void onError(Request<DetailDataBean> request, RequestError requestError) {
        if (type.equals("3")) {
            ToastUtils.show(activity, "请求失败");
        }
    }
}
