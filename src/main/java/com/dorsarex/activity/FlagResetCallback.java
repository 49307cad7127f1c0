/*
 * Handles a simple response and uses two string flags on PersonalActivity, isDeleteMode and
 * isPraised, to decide whether to reload news. On a "success" message, the first flag equal to
 * "true" is cleared to an empty string and nothing reloads. loadNews runs only when neither flag
 * is "true". Any other message clears both flags. The error, progress and failure callbacks do
 * nothing.
 */
package com.dorsarex.activity;

import com.dorsarex.entity.SimpleBaseBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class FlagResetCallback implements ResponseCallback<SimpleBaseBean> {
    FlagResetCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request<SimpleBaseBean> request, RequestError requesterror) {
    }

    @Override
    public void onProgress(Request<SimpleBaseBean> request, int i)
    {
    }

    @Override
    public void onFailure(Request<SimpleBaseBean> request)
    {
    }

    @Override
    public void onSuccess(Request<SimpleBaseBean> request, Response<SimpleBaseBean> response)
    {
        if (response != null)
        {
            SimpleBaseBean simplebasebean = new SimpleBaseBean();
            simplebasebean = response.getResult();
            if ("success".equals(simplebasebean.getMessage()))
            {
                // isDeleteMode is checked before isPraised, so if both are "true", only
                // isDeleteMode is cleared by this response and isPraised waits for the next one.
                if (activity.isDeleteMode.equals("true"))
                {
                    activity.isDeleteMode = "";
                } else
                {
                    if (activity.isPraised.equals("true"))
                    {
                        activity.isPraised = "";
                    } else
                    {
                        activity.loadNews();
                    }
                }
            } else
            {
                activity.isPraised = "";
                activity.isDeleteMode = "";
            }
        }
    }

    final PersonalActivity activity;
}
