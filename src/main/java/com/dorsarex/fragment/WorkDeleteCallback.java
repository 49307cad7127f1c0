/*
 * Handles a SimpleBaseBean response and, on a "success" message, uses MyFragment's flag strings to
 * decide what the request was. If praiseOtherFlag or praiseSelfFlag is "true", it only clears that
 * flag. Otherwise it treats the request as a work deletion: it removes the row at currentPosition,
 * deletes currentNewsId from the local WorkBean table and lowers newsCount and both count labels
 * by one. Any other message clears all three flags, and failure, error and progress change
 * nothing.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.ResponseCallback;

/**
 * 删除作品回调
 */
class WorkDeleteCallback implements ResponseCallback<SimpleBaseBean> {
    final MyFragment fragment;

    WorkDeleteCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Request<SimpleBaseBean> paramRequest, Response<SimpleBaseBean> paramResponse) {
        if (paramResponse != null) {
            SimpleBaseBean localSimpleBaseBean = new SimpleBaseBean();

            localSimpleBaseBean = paramResponse.getResult();
            if ("success".equals(localSimpleBaseBean.getMessage())) {
                // Flags are checked in the order other, self, then deletion; equals is called on
                // them, so they must not be null.
                if (fragment.praiseOtherFlag.equals("true")) {
                    fragment.praiseOtherFlag = "";
                } else if (fragment.praiseSelfFlag.equals("true")) {
                    fragment.praiseSelfFlag = "";
                } else {
                    LogUtils.debug("--->>", "是否走到重新去请求作品列表");
                    fragment.deleteFlag = "";
                    // currentPosition must be the row's index in worksList, counting the two empty
                    // top entries; remove(int) throws IndexOutOfBoundsException when it is out of
                    // range.
                    fragment.worksList.remove(fragment.currentPosition);
                    LogUtils.debug("--->>", "走进本地删除" + fragment.currentPosition);
                    fragment.worksAdapter.notifyDataSetChanged();
                    fragment.database.deleteById(WorkBean.class, fragment.currentNewsId);
                    // The count is lowered locally instead of being re-read from the server: 12
                    // becomes 11, and both labels show "11".
                    fragment.newsCount = fragment.newsCount - 1;
                    fragment.newsNumView.setText(new StringBuilder(String.valueOf(fragment.newsCount)).toString());
                    fragment.newsNumLabel.setText(new StringBuilder(String.valueOf(fragment.newsCount)).toString());

                }
            } else {
                fragment.praiseSelfFlag = "";
                fragment.deleteFlag = "";
                fragment.praiseOtherFlag = "";
            }
        }
    }

    @Override
    public void onFailure(Request<SimpleBaseBean> paramRequest) {
    }

    @Override
    public void onProgress(Request<SimpleBaseBean> paramRequest, int paramInt) {
    }

    @Override
    public void onError(Request<SimpleBaseBean> paramRequest, RequestError paramRequestError) {
    }
}
