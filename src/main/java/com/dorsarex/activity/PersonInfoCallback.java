/*
 * Fills the personal page header and tab counters from a PersonInfoBean response. The result is
 * stored in activity.userInfo. Then the name, label, photo, follow-button background, title and
 * four count pairs are written to views, and the follow button gets a listener holding this
 * response. The error, progress and failure callbacks leave the views unchanged.
 */
package com.dorsarex.activity;

import android.net.Uri;

import com.dorsarex.R;
import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

class PersonInfoCallback implements ResponseCallback<PersonInfoBean> {
    PersonInfoCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request<PersonInfoBean> request, RequestError requesterror)
    {
    }

    @Override
    public void onProgress(Request<PersonInfoBean> request, int i)
    {
    }

    @Override
    public void onFailure(Request<PersonInfoBean> request)
    {
    }

    @Override
    public void onSuccess(Request<PersonInfoBean> request, Response<PersonInfoBean> result)
    {
        if (result != null)
        {
            this.activity.userInfo = result.getResult();
            if (activity.userInfo != null)
            {
                activity.headerName.setText(activity.userInfo.getName());
                activity.headerSubtitle.setText(activity.userInfo.getLabel());
                // The photo URI is pic_url with a fixed thumbnail query appended; a null pic_url
                // becomes the text "null" through String.valueOf.
                activity.headerPhoto.setImageURI(Uri.parse((new StringBuilder(String.valueOf(activity.userInfo.getPic_url()))).append("?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180").toString()));
                // An is_attention of 0 selects the not-followed background; any other value
                // selects the followed one.
                if (activity.userInfo.getIs_attention() == 0)
                {
                    activity.headerFollowText.setBackgroundResource(R.drawable.btn_personal_follow);
                } else
                {
                    activity.headerFollowText.setBackgroundResource(R.drawable.btn_personal_follow_done);
                }
                activity.titleText.setText(activity.userInfo.getName());
                // View names and getters do not line up: tvWorks shows getNewsNum, tvNews
                // getCollectNum, tvCollect getAttenNum and tvAttention getFansNum, and the list
                // callbacks later overwrite the first three.
                activity.tvWorksTab.setText(activity.userInfo.getNewsNum());
                activity.tvNewsTab.setText(activity.userInfo.getCollectNum());
                activity.tvCollectTab.setText(activity.userInfo.getAttenNum());
                activity.tvAttentionTab.setText(activity.userInfo.getFansNum());
                activity.tvWorksLabel.setText(activity.userInfo.getNewsNum());
                activity.tvNewsLabel.setText(activity.userInfo.getCollectNum());
                activity.tvCollectLabel.setText(activity.userInfo.getAttenNum());
                activity.tvAttentionLabel.setText(activity.userInfo.getFansNum());
                // The listener is replaced on every successful load, so clicks always read the
                // latest response.
                activity.headerFollowText.setOnClickListener(new PersonInfoAttentionClickListener(this, result));
            }
        }

    }
    final PersonalActivity activity;
}
