/*
 * Caches the views of one review row so getView can rebind a recycled row without finding them
 * again. ReviewListAdapter stores the holder as the row's tag.
 */
package com.dorsarex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ViewHolder {
    public LinearLayout container;
    public SimpleDraweeView avatar;
    public TextView userName;
    public TextView content;
    public TextView time;
    public TextView praiseCount;
    public View divider;
    /**
     * getView sets this text on every bind to one of two labels, chosen by whether the author is
     * the current user.
     */
    public TextView reportText;
    public TextView praiseText;
    public ImageView praiseIcon;
    /**
     * Its visibility is the open-or-closed state that ItemToggleClickListener reads on each tap.
     */
    public LinearLayout actionLayout;
    public RelativeLayout praiseLayout;
    public RelativeLayout copyLayout;
    public RelativeLayout replyLayout;
    public RelativeLayout reportLayout;
    final ReviewListAdapter adapter;

    ViewHolder(ReviewListAdapter adapter) {
        this.adapter = adapter;
    }
}
